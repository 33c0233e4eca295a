/*
 * getCreateClassCode returns SelectClassFragment's CREATE_CLASS_CODE, read from its companion on
 * every call; instances come only through the marker constructor.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RaceConstants {
    public final int getCreateClassCode() {
        return SelectClassFragment.Companion.getCREATE_CLASS_CODE();
    }

    private RaceConstants() {
    }

    public RaceConstants(DefaultConstructorMarker marker) {
        this();
    }
}
