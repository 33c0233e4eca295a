/*
 * Hands out SelectRaceFragment's request code through getCreateRaceCode, reading it from the
 * companion on every call.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClassConstants {
    public final int getCreateRaceCode() {
        return SelectRaceFragment.Companion.getRequestCode();
    }

    private ClassConstants() {
    }

    public ClassConstants(DefaultConstructorMarker marker) {
        this();
    }
}
