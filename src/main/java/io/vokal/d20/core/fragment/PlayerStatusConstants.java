/*
 * Exposes PlayerStatusFragment's status code through getStatusCode, read from the companion on
 * each call; the marker constructor only delegates.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerStatusConstants {
    public final int getStatusCode() {
        return PlayerStatusFragment.Companion.getStatusCode();
    }

    private PlayerStatusConstants() {
    }

    public PlayerStatusConstants(DefaultConstructorMarker marker) {
        this();
    }
}
