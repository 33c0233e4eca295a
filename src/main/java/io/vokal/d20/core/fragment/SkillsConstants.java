/*
 * Forwards SkillsFragment's skills code through getSkillsCode; the marker constructor only runs
 * the private no-argument constructor.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkillsConstants {
    public final int getSkillsCode() {
        return SkillsFragment.Companion.getSkillsCode();
    }

    private SkillsConstants() {
    }

    public SkillsConstants(DefaultConstructorMarker marker) {
        this();
    }
}
