/*
 * Renders a mixed list of challenge headers and monsters. Items is a list of Any: each Monster
 * becomes a row, and any other entry becomes a header. The caller must therefore order and group
 * the items itself. setItems swaps in a whole new list and redraws every row.
 */
package io.vokal.d20.core.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.model.Monster

class MonsterListAdapter(
    monsters: ArrayList<Any>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerViewType = 0
    private val monsterViewType = 1

    private var items = monsters

    var listener: MonsterSelectionListener? = null

    fun setItems(filter: ArrayList<Any>) {
        items = filter
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type depends only on the item's class: a Monster gives 1 and anything else gives 0,
     * so a String such as "5" becomes a header.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is Monster) {
            return monsterViewType
        }
        return headerViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks both the holder type and the item type, so a mismatched pair binds
        // nothing.
        if (holder is MonsterViewHolder && items[position] is Monster) {
            val monster = items[position] as Monster
            holder.monster = monster
            holder.titleView.text = monster.name
        } else if (holder is ChallengeHeaderViewHolder && items[position] is String) {
            val challenge = items[position] as String
            // Header items must be Strings; the text passed for translation is "Challenge " plus
            // the value, e.g. "Challenge 5".
            holder.levelHeader.text = ResourceText.translate(context, "Challenge ${challenge}")
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val view = LayoutInflater.from(group?.context).inflate(LayoutIds.spell_level_header, group, false)
            return ChallengeHeaderViewHolder(this, view)
        }
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_selection_row, group, false)
        return MonsterViewHolder(this, view)
    }

}
