/*
 * Inside a Realm transaction, removes the player's spell whose name equals the row's displayed
 * text. It then tells the adapter the row was removed and resets its spell list.
 */
package io.vokal.d20.core.fragment

import io.realm.Realm

public class SpellDeleteTransaction(val owner: SpellDeleteConfirmListener): Realm.Transaction {
  override fun execute(realm: Realm) {
    for (spell in LevelSpellsFragment.playerOf(owner.holder.adapter.mFragment).spells) {
      if (spell.name.equals(owner.holder.name.text.toString())) {
        LevelSpellsFragment.playerOf(owner.holder.adapter.mFragment).spells.remove(spell)
        // Leaving at once stops the loop from going on over the list it just changed, so only the
        // first match goes.
        break
      }
    }
    LevelSpellsFragment.adapterOf(owner.holder.adapter.mFragment).onSpellRemoved(owner.holder.adapterPosition)
    LevelSpellsFragment.adapterOf(owner.holder.adapter.mFragment)
            .setSpells(LevelSpellsFragment.spellListOf(owner.holder.adapter.mFragment))
  }
}
