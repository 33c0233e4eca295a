/*
 * Shows one row per skill of the given player in a RecyclerView and writes checkbox changes
 * straight back to that skill in a Realm transaction. onCreateViewHolder inflates a skill row and
 * wraps it in a SkillViewHolder. onBindViewHolder fills it with the skill's name, flags and
 * computed score, then attaches new listeners tied to that row's position. The Realm for those
 * writes is taken from the fragment's host activity on every bind, so the fragment must be
 * attached whenever rows are bound.
 */
package io.vokal.d20.core.fragment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import io.realm.BaseRealm
import io.realm.Realm
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.checkImplicitProficiency
import io.vokal.d20.core.model.proficiencyBonus
import io.vokal.d20.core.model.skillScore

class SkillAdapter(private val fragment: SelectSkillsFragment,
                   public val player: Player) :
        RecyclerView.Adapter<SkillViewHolder>() {
    /**
     * Sets the proficient flag of the skill at the position captured when the row was bound,
     * committing it through the realm taken at that bind.
     */
    private class ProficiencyListener(val adapter: SkillAdapter,
                                      val realm: BaseRealm,
                                      val position: Int) :
            CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
            realm.executeTransaction(object: Realm.Transaction {
                override fun execute(transactionRealm: Realm) {
                    adapter.player.skills[position].proficient = checked
                }
            })
        }
    }

    /**
     * Same as ProficiencyListener, but writes the expertise flag.
     */
    private class ExpertiseListener(val adapter: SkillAdapter,
                                    val realm: BaseRealm,
                                    val position: Int) :
            CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
            realm.executeTransaction (object: Realm.Transaction {
                override fun execute(transactionRealm: Realm) {
                        adapter.player.skills[position].expertise = checked
                }
            })
        }
    }

    fun createRowHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        var view: View = LayoutInflater.from(parent.getContext()).
                inflate(LayoutIds.new_character_skill_row, parent, false)
        return SkillViewHolder(this, view)
    }

    fun bindRow(holder: SkillViewHolder, position: Int) {
        // The character-creation activity supplies its own realm, and any other host must be a
        // RealmHolder, otherwise the cast throws.
        val realm: BaseRealm =
                if (fragment.getActivity() is CreateCharacterActivity)
                    (fragment.getActivity() as CreateCharacterActivity).characterRealm()
                else (fragment.getActivity() as RealmHolder).realm

        val skill = player.skills[position]
        holder.name.text = skill.name
        // A recycled holder still carries the listener from its previous position, and setting
        // isChecked would fire it and write this skill's state into that other skill, so listeners
        // are cleared first.
        holder.prof.setOnCheckedChangeListener(null)
        holder.prof.isChecked = skill.proficient
        holder.expertise.setOnCheckedChangeListener(null)
        holder.expertise.isChecked = skill.expertise
        // A skill the character already knows implicitly can't be toggled.
        if (player.checkImplicitProficiency(skill.name)) {
            holder.prof.isEnabled = false
        } else {
            holder.prof.isEnabled = true
        }
        // Listeners are attached only after both boxes hold the stored values, so binding itself
        // never starts a transaction.
        holder.prof.setOnCheckedChangeListener(
                ProficiencyListener(this, realm, position))
        holder.expertise.setOnCheckedChangeListener(
                ExpertiseListener(this, realm, position))
        // Expertise doubles the proficiency bonus: with a base of 3, a bonus of 2 and both flags
        // set, the row shows 3 + 2*2 = 7 as "7*". The asterisk marks a proficient skill.
        val multiplier = if (skill.expertise) 2 else 1
        val baseScore = player.skillScore(skill.name)
        if (skill.proficient) {
            holder.value.text =
                    (baseScore + multiplier * player.proficiencyBonus()).toString() + "*"
        } else {
            holder.value.text = baseScore.toString()
        }
        // Even positions are light and odd ones dark, so row 0 is light and colours alternate down
        // the list.
        if ((position % 2) == 0) {
            holder.row.setBackgroundResource(ColorResources.row_light)
        } else {
            holder.row.setBackgroundResource(ColorResources.row_dark)
        }
    }

    override fun getItemCount(): Int = player.skills.size

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        bindRow(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            SkillViewHolder {
        return createRowHolder(parent, viewType)
    }
}
