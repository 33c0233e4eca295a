package io.vokal.d20.core.fragment

import io.realm.Realm

class SpellPreparedTransaction(val outer: SpellCheckListener, val isChecked: Boolean) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // The index is looked up by name when the write runs, not taken from bind time.
        outer.adapter.mFragment.getPlayer().spells[SpellListAdapter.getPositionOf(outer.adapter, outer.spell)].prepared = isChecked
    }
}
