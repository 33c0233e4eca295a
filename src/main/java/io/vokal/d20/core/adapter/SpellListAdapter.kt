/*
 * Renders spells grouped under level headers for one player. The items list mixes Spell entries,
 * shown as rows, with Int levels, shown as headers, in whatever order the caller builds it. Each
 * spell row is marked against the player's own spell list. setItems replaces the whole list and
 * redraws every row.
 */
package io.vokal.d20.core.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.Spell

class SpellListAdapter(spells: ArrayList<Any>, private val player: Player, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerViewType = 0
    private val spellViewType = 1

    private var items = spells

    var listener: SpellSelectionListener? = null

    fun setItems(filter: ArrayList<Any>) {
        items = filter
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any item that is not a Spell gets a header view, but only Int items get header text when
     * bound; other items leave the header unbound.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is Spell) {
            return spellViewType
        }
        return headerViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpellViewHolder && items[position] is Spell) {
            val spell = items[position] as Spell
            // Membership is found with indexOf, so it depends on Spell equality; -1 means the
            // player does not have the spell.
            val hasSpell = player.spells.indexOf(spell) != -1
            holder.spell = spell
            holder.title.text = spell.name.toString()
            // If the player lacks the spell, the equipped marker is hidden and setSelected(true)
            // is called. If the player owns it, the marker is shown and setSelected(false) is
            // called.
            if (!hasSpell) {
                holder.equipped.visibility = View.GONE
                holder.setSelected(true)
            } else {
                holder.equipped.visibility = View.VISIBLE
                holder.setSelected(false)
            }

        } else if (holder is LevelHeaderViewHolder && items[position] is Int) {
            val level = items[position] as Int
            // Level 0 becomes "Cantrips"; any other level, e.g. 3, becomes "Level 3" before
            // translation.
            when (level) {
                0 -> holder.levelHeader.text = ResourceText.translate(context, "Cantrips")
                else -> holder.levelHeader.text = ResourceText.translate(context, "Level " + level)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val view = LayoutInflater.from(group?.context).inflate(LayoutIds.spell_level_header, group, false)
            return LevelHeaderViewHolder(this, view)
        }
        val view = LayoutInflater.from(group?.context).inflate(LayoutIds.spell_selection_row, group, false)
        return SpellViewHolder(this, view)
    }

}
