/*
 * Forwards to BackgroundDetailsActivity's static getter so callers can read the intent extra name
 * that carries the background.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackgroundDetailsKeys {
    private BackgroundDetailsKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public BackgroundDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return BackgroundDetailsActivity.getBackground();
    }
}
