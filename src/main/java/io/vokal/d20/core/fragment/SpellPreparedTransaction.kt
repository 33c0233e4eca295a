/*
 * Inside the Realm write, sets the prepared flag on the player's spell whose name matches the
 * listener's spell.
 */
package io.vokal.d20.core.fragment

import io.realm.Realm

class SpellPreparedTransaction(val listener: SpellCheckListener, val isChecked: Boolean) : Realm.Transaction {
    override fun execute(realm: Realm) {
        listener.adapter.mFragment.getPlayer().spells[SpellListAdapter.getPositionOf(listener.adapter, listener.spell)].prepared = isChecked
    }
}
