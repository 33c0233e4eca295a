/*
 * Lists a player's skills, one row per skill, each with the skill's name and a score. A proficient
 * skill's score ends in an asterisk. Rows alternate between light and dark backgrounds by
 * position.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vokal.d20.core.ColorResources;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerKt;
import io.vokal.d20.core.model.Skill;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SkillsAdapter extends RecyclerView.Adapter<NameValueViewHolder> {
    private Player player;

    @NotNull
    @Override
    public NameValueViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.skill_row, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new NameValueViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull NameValueViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position indexes the player's skill list directly, so getItemCount must report that
        // same list's size.
        Skill skill = this.player.getSkills().get(position);
        holder.getName().setText(skill.getName());
        // Expertise counts only on the proficient branch; a skill that is not proficient ignores
        // it.
        int multiplier = skill.getExpertise() ? 2 : 1;
        int bonus = PlayerKt.skillScore(this.player, skill.getName());
        if (skill.getProficient()) {
            // Proficient skills add the proficiency bonus, doubled with expertise.
            holder.getValue().setText(multiplier * PlayerKt.proficiencyBonus(this.player) + bonus + "*");
        } else {
            holder.getValue().setText(String.valueOf(bonus));
        }
        // Position 0 is light, 1 is dark, and so on.
        if (position % 2 == 0) {
            holder.getRow().setBackgroundResource(ColorResources.row_light);
        } else {
            holder.getRow().setBackgroundResource(ColorResources.row_dark);
        }
    }

    @Override
    public int getItemCount() {
        // Read from the player on every call, so changes to the skill list show after a notify.
        return this.player.getSkills().size();
    }

    public SkillsAdapter(@NotNull Player player) {
        super();
        Intrinsics.checkParameterIsNotNull(player, "player");
        this.player = player;
    }
}
