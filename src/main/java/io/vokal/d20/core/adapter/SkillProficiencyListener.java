/*
 * Receives the full list of checked skill names after each checkbox change.
 */
package io.vokal.d20.core.adapter;

import java.util.List;

public interface SkillProficiencyListener {
    void onSkillsChanged(List<String> checkedSkills);
}
