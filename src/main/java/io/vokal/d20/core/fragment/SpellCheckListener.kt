/*
 * When a spell's prepared checkbox toggles, writes the new state on the activity's Realm through a
 * SpellPreparedTransaction. That transaction uses this listener's adapter and spell to find the
 * player's spell by name.
 */
package io.vokal.d20.core.fragment

import android.widget.CompoundButton
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.Spell

class SpellCheckListener(val adapter: SpellListAdapter, val spell: Spell) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (adapter.mFragment.activity as RealmHolder).realm.executeTransaction(SpellPreparedTransaction(this, isChecked))
    }
}
