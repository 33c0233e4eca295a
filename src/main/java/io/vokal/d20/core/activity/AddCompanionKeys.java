/*
 * Forwards to AddCompanionActivity's static getter so callers can read the extra name it uses for
 * the player key.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddCompanionKeys {
    private AddCompanionKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public AddCompanionKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return AddCompanionActivity.getPlayerKey();
    }
}
