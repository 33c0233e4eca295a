/*
 * Forwards to SelectFeatActivity's static getter so callers can read the extra name for feats
 * already selected.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectFeatKeys {
    private SelectFeatKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public SelectFeatKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return SelectFeatActivity.getAlreadySelected();
    }
}
