/*
 * Shows a fixed array of skill names as rows with a checkbox and keeps checkedSkills, the names
 * ticked so far, in step with the boxes. Each bind sets the row's name and box from checkedSkills
 * and attaches a fresh change listener. That listener adds or removes the name and then passes the
 * whole list to the SkillProficiencyListener given to the constructor. Rows alternate light and
 * dark backgrounds by position.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import io.vokal.d20.core.ColorResources;
import io.vokal.d20.core.LayoutIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SkillProficiencyAdapter extends RecyclerView.Adapter  {
    private SkillProficiencyListener listener;
    /**
     * Starts empty and holds each ticked name at most once, because additions check contains
     * first. Outside code sees this same list through getCheckedSkills.
     */
    private List<String> checkedSkills;
    private final String[] skills;

    public ProficiencyViewHolder createProficiencyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.skill_proficiency_row, parent, false);
        return new ProficiencyViewHolder(view);
    }

    public final List<String> getCheckedSkills() {
        return this.checkedSkills;
    }

    public void bindViewHolder(final ProficiencyViewHolder holder, int position) {
        String skill = skills[position];
        holder.getName().setText(skill);
        // A reused row shows its new skill's own check; the listener still set hears that skill, so
        // checkedSkills keeps its content.
        holder.getProficiencyCheck().setChecked(this.checkedSkills.contains(skill));
        // keeps the checked skill list in sync and reports every change
        holder.getProficiencyCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The name is read from the row's text when the event happens rather than captured
                // at bind, so a recycled row reports the skill it shows now.
                String skillName = holder.getName().getText().toString();
                if(isChecked && !SkillProficiencyAdapter.this.getCheckedSkills().contains(skillName)) {
                    SkillProficiencyAdapter.this.getCheckedSkills().add(skillName);
                } else if(!isChecked && SkillProficiencyAdapter.this.getCheckedSkills().contains(skillName)) {
                    SkillProficiencyAdapter.this.getCheckedSkills().remove(skillName);
                }

                // The listener gets the same list object each time, so it also sees later ticks.
                SkillProficiencyAdapter.this.getListener().onSkillsChanged(SkillProficiencyAdapter.this.getCheckedSkills());
            }
        });
        // Example: rows 0, 2 and 4 are light, and rows 1 and 3 are dark. Each rebind sets the
        // background again, so recycled rows take the shade of their new position.
        if(position % 2 == 0) {
            holder.getNameRow().setBackgroundResource(ColorResources.row_light);
        } else {
            holder.getNameRow().setBackgroundResource(ColorResources.row_dark);
        }

    }

    public final SkillProficiencyListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.skills.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only ProficiencyViewHolder rows.
        this.bindViewHolder((ProficiencyViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createProficiencyViewHolder(parent, viewType);
    }

    public SkillProficiencyAdapter(String[] skills, SkillProficiencyListener skillCheckedListener) {
        super();
        this.skills = skills;
        this.listener = skillCheckedListener;
        this.checkedSkills = CollectionsKt.mutableListOf(new String[0]);
    }
}
