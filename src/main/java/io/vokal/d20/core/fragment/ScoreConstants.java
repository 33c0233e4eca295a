/*
 * Exposes UpdateDetailsFragment's three type values, for ability scores, details and skills, each
 * read from its companion on call; instances need the marker constructor.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScoreConstants {
    private ScoreConstants() {
    }

    public ScoreConstants(DefaultConstructorMarker marker) {
        this();
    }

    public final int getAbilityScoresType() {
        return UpdateDetailsFragment.Companion.getTYPE_ABILITY_SCORES();
    }

    public final int getDetailsType() {
        return UpdateDetailsFragment.Companion.getTYPE_DETAILS();
    }

    public final int getSkillsType() {
        return UpdateDetailsFragment.Companion.getTYPE_SKILLS();
    }
}
