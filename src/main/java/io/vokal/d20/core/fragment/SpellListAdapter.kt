/*
 * Feeds a RecyclerView a mixed list in which each element's type picks its row. Spell objects
 * become checkbox rows, Strings become title rows, MultiClass entries become spellcasting
 * summaries, and anything else becomes a level header, which is bound only when the element is
 * SpellSlots. Bound rows read live player state from the fragment. Header and checkbox rows pass
 * their clicks to listeners that write to Realm through the fragment's activity. Spell rows find
 * their spell in the player's list by name, so the displayed order and the player's order can
 * differ.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.model.*

class SpellListAdapter(val mFragment: LevelSpellsFragment,
                       private var spells: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These view type codes are returned by getItemViewType and switched on in onCreateViewHolder,
    // so each must stay distinct.
    private val titleViewType = 0
    private val headerViewType = 1
    private val classViewType = 2
    private val spellViewType = 3

    // Lets transactions outside the adapter reach the private name lookup.
    companion object {
        fun getPositionOf(adapter: SpellListAdapter, spell: Spell): Int {
            return adapter.findSpellPosition(spell)
        }
    }

    // Index of the spell in the player's spell list, matched by name
    private fun findSpellPosition(spell: Spell): Int {
        mFragment.getPlayer().spells.forEachIndexed { index, playerSpell -> if (playerSpell.name == spell.name) return index }
        // Returns -1 when no name matches. With duplicate names, the first index wins.
        return -1
    }

    // Reports the removed row, then rebinds from that position onward so later rows pick up their
    // new positions and alternating backgrounds.
    fun onSpellRemoved(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, spells.size)
    }

    // Replaces the whole list and rebinds every row.
    fun setSpells(newSpells: ArrayList<Any>) {
        spells = newSpells
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return spells.size
    }

    // Anything that is not a Spell, String or MultiClass, such as SpellSlots, falls through to the
    // header type.
    override fun getItemViewType(position: Int): Int {
        when (true) {
            (spells[position] is Spell) -> return spellViewType
            (spells[position] is String) -> return titleViewType
            (spells[position] is MultiClass) -> return classViewType
            else -> return headerViewType
        }
    }

    // Binds only when the holder type and item type agree. PlainViewHolder title rows get nothing
    // set here.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = spells[position]
        if (holder is SpellcastingViewHolder && item is MultiClass) {
            // A null cls shows the text "null".
            holder.playerClass.text = item.cls?.name.toString()
            val ability = item.cls?.spellAbility
            // Maps the ability name to its short label and uses that ability for the attack bonus
            // and save DC. A null class or any other ability shows N/A with zeros.
            when (ability) {
                "Wisdom" -> {
                    holder.spellAbility.text = "WIS"
                    holder.spellAttack.text = mFragment.getPlayer().formatAbilityBonus(WIS, true, true, true).toString()
                    holder.spellDc.text = mFragment.getPlayer().spellDC(WIS).toString()
                }
                "Intelligence" -> {
                    holder.spellAbility.text = "INT"
                    holder.spellAttack.text = mFragment.getPlayer().formatAbilityBonus(INT, true, true, true).toString()
                    holder.spellDc.text = mFragment.getPlayer().spellDC(INT).toString()
                }
                "Charisma" -> {
                    holder.spellAbility.text = "CHA"
                    holder.spellAttack.text = mFragment.getPlayer().formatAbilityBonus(CHA, true, true, true).toString()
                    holder.spellDc.text = mFragment.getPlayer().spellDC(CHA).toString()
                }
                else -> {
                    holder.spellAbility.text = "N/A"
                    holder.spellAttack.text = "0"
                    holder.spellDc.text = "0"
                }
            }
        } else if (holder is SpellViewHolder && spells[position] is Spell) {
            val spell = spells[position] as Spell
            // The stored index is the spell's place in the player's list, not the adapter
            // position, and is -1 if no name matches.
            holder.spellIndex = findSpellPosition(spell)
            holder.name.text = spell.name
            // The listener is cleared first so that setting isChecked on a recycled row does not
            // fire the previous spell's listener and write to Realm.
            holder.prepared.setOnCheckedChangeListener(null)
            holder.prepared.isChecked = spell.prepared
            holder.prepared.setOnCheckedChangeListener(SpellCheckListener(this, spell))
            // Even adapter positions get the light background and odd ones the dark, counting
            // title and header rows too.
            if (position % 2 == 0)
                holder.row.setBackgroundResource(ColorResources.row_light)
            else
                holder.row.setBackgroundResource(ColorResources.row_dark)
        } else if (holder is LevelHeaderViewHolder && spells[position] is SpellSlots) {
            val metadata = spells[position] as SpellSlots
            holder.metadata = metadata
            // Level 0 is cantrips, which have no slots, so the slot text and both buttons are
            // hidden.
            when (metadata.current) {
                0 -> {
                    holder.levelHeader.text = "Cantrips"
                    holder.slots.visibility = View.INVISIBLE
                    holder.spendSlot.visibility = View.INVISIBLE
                    holder.gainSlot.visibility = View.INVISIBLE
                }
                else -> {
                    // Pads the slot lists before getSlotsText indexes them by level. The change
                    // goes through a Realm transaction.
                    if (holder.needsSlotFill()) {
                        (mFragment.activity as RealmHolder).realm.executeTransaction(SlotsRefreshTransaction(holder))
                    }
                    holder.slots.text = holder.getSlotsText()
                    holder.levelHeader.text = "Level " + metadata.current
                    // Visibility is set explicitly because a recycled holder may have been hidden
                    // by a cantrip row.
                    holder.slots.visibility = View.VISIBLE
                    holder.spendSlot.visibility = View.VISIBLE
                    holder.gainSlot.visibility = View.VISIBLE
                }
            }
        }
    }

    // Inflates the layout for the type chosen by getItemViewType. Any unknown type gets the spell
    // row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            headerViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(LayoutIds.spell_row_header, parent, false)
                holder = LevelHeaderViewHolder(this, v)
            }
            titleViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(LayoutIds.spells_title_row, parent, false)
                holder = PlainViewHolder(this, v)
            }
            classViewType -> {
                val v = LayoutInflater.from(parent.context).inflate(LayoutIds.spells_class_row, parent, false)
                holder = SpellcastingViewHolder(this, v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(LayoutIds.spell_row, parent, false)
                holder = SpellViewHolder(this, v)
            }
        }
        return holder
    }
}
