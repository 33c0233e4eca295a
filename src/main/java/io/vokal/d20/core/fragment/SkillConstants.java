/*
 * Has no members beyond its constructors; the public one ignores its marker and runs the private
 * one.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkillConstants {
    private SkillConstants() {
    }

    public SkillConstants(DefaultConstructorMarker marker) {
        this();
    }
}
