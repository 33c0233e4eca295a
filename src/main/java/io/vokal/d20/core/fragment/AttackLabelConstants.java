/*
 * Returns PointBuildFragment's companion TAG from getTag on each call and stores nothing; the
 * marker constructor only runs the private no-argument one.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the tag string of PointBuildFragment.
 */
public final class AttackLabelConstants {
    private AttackLabelConstants() {
    }

    public AttackLabelConstants(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final String getTag() {
        return PointBuildFragment.Companion.getTAG();
    }
}
