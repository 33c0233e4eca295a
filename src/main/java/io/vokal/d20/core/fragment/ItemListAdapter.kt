/*
 * Adapts one mixed list for a RecyclerView on the attack screen: inventory items, counters,
 * monsters, section headers, and a trailing block of five coin amounts. getItemViewType sorts each
 * entry into a view type by its runtime class and position. onCreateViewHolder turns that type
 * into a layout and holder. onBindViewHolder fills the holder with text derived from the entry and
 * the player's ability and proficiency bonuses. The adapter keeps the list it is given by
 * reference, so setItems and removeItem both act on that caller-owned list.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.model.Counter
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.Monster
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.abilityBonus
import io.vokal.d20.core.model.dex
import io.vokal.d20.core.model.proficiencyBonus
import io.vokal.d20.core.model.str

/**
 * Entries are typed as Any, so every method decides what a row is with runtime type checks. The
 * player is read only in onBindViewHolder, to compute weapon attack and damage numbers.
 */
class ItemListAdapter(val attackFragment: AttackFragment, private var items: ArrayList<Any>, val player : Player) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val fragment: AttackFragment
        get() = attackFragment

    /**
     * Replaces the list reference rather than copying it. The full refresh is needed because the
     * old and new lists may share no positions.
     */
    fun setItems(data: ArrayList<Any>) {
        this.items = data
        notifyDataSetChanged()
    }

    /**
     * The removal is bounds-checked, but both notifications are sent even for an out-of-range
     * position. The range refresh from position onward rebinds the rows that shift up. Their
     * striping and coin labels depend on position, so they would otherwise stay stale.
     */
    fun removeItem(position: Int) {
        Log.i(AttackFragment.logTag, "Removed " + position)
        if (position >= 0 && position < this.items.size) {
            this.items.removeAt(position)
        }
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position)
        // The item count passed is the new list size. For example, removing row 3 from 10 rows
        // notifies from 3 with a count of 9.
        notifyItemRangeChanged(position, this.items.size)
    }

    /**
     * The order of checks matters. An Item that is both a weapon and ammo gets the weapon type.
     * Counters share itemType with plain items, so both end up in ItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val datum = this.items[position]
        if (datum is Item) {
            if (datum.isWeapon) {
                return AttackFragment.weaponItemType()
            } else if (datum.isAmmo) {
                return AttackFragment.ammoType()
            } else {
                return AttackFragment.itemType()
            }
        } else if(datum is Counter) {
            return AttackFragment.itemType()
        } else if (datum is Monster) {
            return AttackFragment.monsterType()
        } else if (position >= items.size - 5) {
            return AttackFragment.moneyType()
        } else {
            // Every other row must be a SectionHeader; anything else here throws a
            // ClassCastException, as does a null entry.
            return (datum as SectionHeader).type
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Each branch pairs a holder class with a datum class. Header rows match no branch and get no
     * binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item: Item
        val datum:Any? = items[position];
        if (holder is ItemViewHolder && datum is Item) {
            item = datum
            holder.item = item

            // An asterisk marks an item whose equipped text is non-blank and differs from the
            // localized "unequipped" string.
            holder.itemNameText.text = (if (item.equipped != null && item.equipped!!.isNotBlank() && item.equipped != attackFragment.getActivity().getResources().getString(StringResourceIds.unequipped)) item.name + "*" else item.name)
            if (item.isWeapon) {
                holder.mode = (AttackFragment.weaponItemType())
            } else if (item.isAmmo) {
                holder.mode = (AttackFragment.ammoType())
            } else {
                holder.mode = (AttackFragment.itemType())
            }

            if (item.isMeleeWeapon) {
                holder.bonusRow.visibility = (View.VISIBLE)
                // Melee weapons default to the strength bonus. A finesse weapon takes the higher
                // of strength and dex, and a tie goes to dex because the comparison is strict.
                // With a str bonus of 2 and a dex bonus of 3, a finesse weapon uses 3.
                var strDexMod = abilityBonus(str(player))
                if (item.isFinesse) {
                    if (abilityBonus(str(player)) > abilityBonus(dex(player)))
                        strDexMod = abilityBonus(str(player))
                    else
                        strDexMod = abilityBonus(dex(player))
                }

                var dmg = item.dmg1
                // When equipped two-handed and a non-blank dmg2 exists, the second damage string
                // replaces dmg1.
                if (item.equipped == attackFragment.getActivity().getResources().getString(StringResourceIds.two_handed) && item.dmg2 != null && item.dmg2!!.isNotBlank()) {
                    dmg = item.dmg2
                }
                // Attack is attackMod plus the ability bonus plus proficiency. For example, 1 + 3
                // + 2 shows "+6".
                holder.bonusText.setText("+" + (item.attackMod() + strDexMod + proficiencyBonus(player)))
                holder.valueRow.visibility = (View.VISIBLE)
                // Damage shows the dice string, then damageMod plus the same ability bonus but no
                // proficiency. For example, "1d8 + 4".
                holder.valueText.setText(dmg + " + " + (item.damageMod() + strDexMod))
            } else if (item.isRangedWeapon) {
                // Ranged weapons always use dex, whatever the item's finesse flag.
                val dexMod = abilityBonus(dex(player))
                holder.bonusRow.visibility = (View.VISIBLE)
                holder.bonusText.setText("+" + (item.attackMod() + dexMod + proficiencyBonus(player)))
                var dmg = item.dmg1
                if (item.equipped == attackFragment.getActivity().getResources().getString(StringResourceIds.two_handed) && item.dmg2 != null && item.dmg2!!.isNotBlank()) {
                    dmg = item.dmg2
                }

                holder.valueRow.visibility = (View.VISIBLE)
                holder.valueText.setText(dmg + " + " + (item.damageMod() + dexMod))
            } else if (item.isArmor) {
                // Armor hides the bonus row and shows ac plus acMod as a single value.
                holder.bonusRow.visibility = View.GONE
                holder.valueRow.visibility = View.VISIBLE
                holder.valueText.setText((item.ac + item.acMod()).toString())
            } else if (item.isGear) {
                // Gear and ammo both show only the quantity.
                holder.bonusRow.visibility = View.GONE
                holder.valueRow.visibility = View.VISIBLE
                holder.valueText.setText(item.quantity.toString())
            } else if (item.isAmmo) {
                holder.bonusRow.visibility = View.GONE
                holder.valueRow.visibility = View.VISIBLE
                holder.valueText.setText(item.quantity.toString())
            }

            // Holders are recycled, so the light or dark background is set again on every bind by
            // position parity.
            if(position % 2 == 0) {
                holder.nameRow.setBackgroundResource(ColorResources.row_light)
            } else {
                holder.nameRow.setBackgroundResource(ColorResources.row_dark)
            }
        } else if (holder is ItemViewHolder && datum is Counter) {
            // A counter reuses the item row layout and shows its name and quantity with the bonus
            // row hidden.
            val counter = datum
            holder.counter = counter;
            holder.bonusRow.visibility = View.GONE
            holder.valueRow.visibility = View.VISIBLE
            holder.itemNameText.text = counter.name.toString()
            holder.valueText.setText(counter.quantity.toString())

            if(position % 2 == 0) {
                holder.nameRow.setBackgroundResource(ColorResources.row_light)
            } else {
                holder.nameRow.setBackgroundResource(ColorResources.row_dark)
            }
        } else if (holder is MonsterViewHolder && datum is Monster) {
            // Monster rows show only the name, with both detail rows hidden.
            val monster = datum
            holder.monster = monster;
            holder.itemNameText.setText(monster.name)
            holder.mode = (AttackFragment.monsterType())
            holder.bonusRow.visibility = View.GONE
            holder.valueRow.visibility = View.GONE

            if(position % 2 == 0) {
                holder.nameRow.setBackgroundResource(ColorResources.row_light)
            } else {
                holder.nameRow.setBackgroundResource(ColorResources.row_dark)
            }
        } else if (position >= items.size - 5 && holder is ItemViewHolder) {
            //Money.
            val money = datum as Int
            // The coin label depends on distance from the end of the list: last is platinum, then
            // gold, electrum and silver, with copper fifth from last. With 20 entries, position 17
            // is size − 3, so it shows electrum. The datum must be an Int for the cast above.
            holder.mode = (AttackFragment.moneyType())
            if (position == items.size - 1) {
                holder.itemNameText.setText(attackFragment.getResources().getString(StringResourceIds.platinum))
            } else if (position == items.size - 2) {
                holder.itemNameText.setText(attackFragment.getResources().getString(StringResourceIds.gold))
            } else if (position == items.size - 3) {
                holder.itemNameText.setText(attackFragment.getResources().getString(StringResourceIds.electrum))
            } else if (position == items.size - 4) {
                holder.itemNameText.setText(attackFragment.getResources().getString(StringResourceIds.silver))
            } else if (position == items.size - 5) {
                holder.itemNameText.setText(attackFragment.getResources().getString(StringResourceIds.copper))
            }
            holder.bonusRow.visibility = View.GONE
            holder.valueRow.visibility = View.VISIBLE
            holder.valueText.setText(money.toString())

            if(position % 2 == 0) {
                holder.nameRow.setBackgroundResource(ColorResources.row_light)
            } else {
                holder.nameRow.setBackgroundResource(ColorResources.row_dark)
            }
        }
    }

    /**
     * Each header type gets its own layout and holder class. Ammo, monster and the fallback branch
     * all share the weapon_row layout. Any type not listed, including itemType and moneyType,
     * falls to the final ItemViewHolder branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == AttackFragment.weaponHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weapon_item_header, parent, false)
            holder = FooterHolder(this, view)
        } else if (viewType == AttackFragment.armorHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.armor_header, parent, false)
            holder = FeatureHolder(this, view)
        } else if (viewType == AttackFragment.miscHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_header, parent, false)
            holder = TitleHolder(this, view)
        } else if (viewType == AttackFragment.ammoHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ammo_header, parent, false)
            holder = TitleHolder(this, view)
        } else if (viewType == AttackFragment.moneyHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.money_header, parent, false)
            holder = TitleHolder(this, view)
        } else if (viewType == AttackFragment.companionHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.companion_header, parent, false)
            holder = ChoiceHolder(this, view)
        } else if (viewType == AttackFragment.counterHeaderType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.counter_header, parent, false)
            holder = ItemHolder(this, view)
        } else if (viewType == AttackFragment.weaponItemType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weapon_item_row, parent, false)
            holder = ItemViewHolder(this, view)
        } else if (viewType == AttackFragment.ammoType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weapon_row, parent, false)
            holder = ItemViewHolder(this, view)
        } else if (viewType == AttackFragment.monsterType()) {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weapon_row, parent, false)
            holder = MonsterViewHolder(this, view)
        } else {
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weapon_row, parent, false)
            holder = ItemViewHolder(this, view)
        }
        return holder
    }
}
