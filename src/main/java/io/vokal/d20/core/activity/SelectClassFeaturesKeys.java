/*
 * Forwards to SelectClassFeaturesActivity's statics so callers can read its two extra names, one
 * for the player and one for the level.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectClassFeaturesKeys {
    private SelectClassFeaturesKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public SelectClassFeaturesKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getPlayerKey() {
        return SelectClassFeaturesActivity.getForPlayer();
    }

    public final String getLevelKey() {
        return SelectClassFeaturesActivity.getAtLevel();
    }
}
