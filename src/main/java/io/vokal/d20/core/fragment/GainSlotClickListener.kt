/*
 * Runs a GainSlotTransaction on the hosting activity's Realm when the gain-slot button is clicked.
 * The activity must implement RealmHolder.
 */
package io.vokal.d20.core.fragment

import android.view.View
import io.vokal.d20.core.model.RealmHolder

class GainSlotClickListener(val holder: LevelHeaderViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder.adapter.mFragment.activity as RealmHolder).realm.executeTransaction(GainSlotTransaction(this))
    }
}
