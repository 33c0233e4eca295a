/*
 * On a spend-slot click, spends a slot at the header's level in a Realm transaction. After that
 * transaction returns, it sends a spell_cast analytics event carrying the level.
 */
package io.vokal.d20.core.fragment

import android.view.View
import com.segment.analytics.Properties
import io.vokal.d20.core.model.RealmHolder

class SpendSlotClickListener(val holder: LevelHeaderViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder.adapter.mFragment.activity as RealmHolder).realm.executeTransaction(SpendSlotTransaction(this))

        // The initial capacity of 1 fits the single property.
        val properties = Properties(1)
        properties.putValue("spell_level", holder.metadata.current)
        holder.adapter.mFragment.analytics.track("spell_cast", properties)
    }
}
