/*
 * getScoreValues returns StandardBuildFragment's standard score array and getDefaultName returns
 * its companion tag, both fetched on each call rather than stored.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ScoreDefaults {
    private ScoreDefaults() {
    }

    public ScoreDefaults(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final Integer[] getScoreValues() {
        return StandardBuildFragment.getStandardScores();
    }

    @NotNull
    public final String getDefaultName() {
        return StandardBuildFragment.Companion.getTag();
    }
}
