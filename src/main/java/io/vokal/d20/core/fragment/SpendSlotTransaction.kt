/*
 * Inside a Realm write, pads the player's slot lists if they are short, spends one slot at the
 * header's level, logs the returned slot and refreshes the count text.
 */
package io.vokal.d20.core.fragment

import android.util.Log
import io.realm.Realm
import io.vokal.d20.core.model.spendSlotForLevel

class SpendSlotTransaction(val listener: SpendSlotClickListener) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Padding first means levels 0 to 9 index into both lists, for spendSlotForLevel and for
        // getSlotsText.
        if (listener.holder.needsSlotFill()) {
            listener.holder.fillSlots()
        }
        val spellSlot = listener.holder.adapter.mFragment.getPlayer().spendSlotForLevel(listener.holder.metadata.current)
        Log.i(LevelSpellsFragment.ANALYTICS, spellSlot.toString())
        // This runs after the spend so the text shows the reduced count.
        listener.holder.slots.text = listener.holder.getSlotsText()
    }
}
