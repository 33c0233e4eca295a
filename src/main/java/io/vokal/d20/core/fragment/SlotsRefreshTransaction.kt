/*
 * A Realm transaction that pads the player's slot lists through a header holder. The holder must
 * be a LevelHeaderViewHolder.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import io.realm.Realm

class SlotsRefreshTransaction(val holder: RecyclerView.ViewHolder) : Realm.Transaction {
    override fun execute(realm: Realm) {
        (holder as LevelHeaderViewHolder).fillSlots()
    }

}
