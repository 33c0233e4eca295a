/*
 * Holds the views of one spell-level header row and the SpellSlots metadata that the adapter binds
 * to it. At construction the spend and gain buttons get listeners that send clicks into Realm
 * transactions through this holder. needsSlotFill and fillSlots keep both of the player's slot
 * lists at ten entries so that getSlotsText can index them by level. fillSlots changes the
 * player's lists, so callers run it inside Realm transactions.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.SpellSlot
import kotlin.properties.Delegates

class LevelHeaderViewHolder(val adapter: SpellListAdapter, v: View) : RecyclerView.ViewHolder(v) {
    var levelHeader: TextView by Delegates.notNull()
    var slots: TextView by Delegates.notNull()
    var spendSlot: Button by Delegates.notNull()
    var gainSlot: Button by Delegates.notNull()

    /**
     * The adapter sets this on each bind. Reading it before the first bind throws because of the
     * notNull delegate.
     */
    var metadata: SpellSlots by Delegates.notNull()

    init {
        levelHeader = itemView.findViewById(ViewIds.level_header) as TextView
        slots = itemView.findViewById(ViewIds.slots) as TextView
        spendSlot = itemView.findViewById(ViewIds.spend_slot) as Button
        gainSlot = itemView.findViewById(ViewIds.gain_slot) as Button

        spendSlot.setOnClickListener(SpendSlotClickListener(this))
        gainSlot.setOnClickListener(GainSlotClickListener(this))
    }

    /**
     * Returns true when either list has fewer than ten entries. For example, 10 regular slots and
     * 3 multiclass slots returns true.
     */
    fun needsSlotFill(): Boolean {
        return adapter.mFragment.getPlayer().spellSlots.size < 10 || adapter.mFragment.getPlayer().multiClassSpellSlots.size < 10
    }

    // Pads both slot lists up to ten entries
    fun fillSlots() {
        while (adapter.mFragment.getPlayer().spellSlots.size < 10) adapter.mFragment.getPlayer().spellSlots.add(SpellSlot(0))
        while (adapter.mFragment.getPlayer().multiClassSpellSlots.size < 10) adapter.mFragment.getPlayer().multiClassSpellSlots.add(SpellSlot(0))
    }

    fun getSlotsText(): String {
        var slotsAvailable = 0
        // Reads the multiclass list when the player has more than one class, and the regular list
        // otherwise. An empty list leaves the count at 0.
        if (adapter.mFragment.getPlayer().classes.size > 1) {
            if (adapter.mFragment.getPlayer().multiClassSpellSlots.size > 0)
                slotsAvailable = adapter.mFragment.getPlayer().multiClassSpellSlots[metadata.current].available
        } else {
            if (adapter.mFragment.getPlayer().spellSlots.size > 0)
                slotsAvailable = adapter.mFragment.getPlayer().spellSlots[metadata.current].available
        }
        // For example, current 3 with 2 available and maximum 4 gives "Slots: 2/4".
        return "Slots: " + slotsAvailable + "/" + metadata.maximum
    }
}
