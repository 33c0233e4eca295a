/*
 * Forwards SelectBackgroundFragment's request code through getBackgroundCode; the marker
 * constructor only delegates to the private no-argument one.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackgroundConstants {
    public final int getBackgroundCode() {
        return SelectBackgroundFragment.Companion.getRequestCode();
    }

    private BackgroundConstants() {
    }

    public BackgroundConstants(DefaultConstructorMarker marker) {
        this();
    }
}
