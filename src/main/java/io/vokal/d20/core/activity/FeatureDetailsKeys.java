/*
 * Forwards to FeatureDetailsActivity's static getter so callers can read the intent extra name
 * that carries the feature key.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureDetailsKeys {
    private FeatureDetailsKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public FeatureDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return FeatureDetailsActivity.getExtraKey();
    }
}
