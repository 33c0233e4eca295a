/*
 * Forwards to EnterDetailsActivity's static getter so callers can read the intent extra name it
 * expects.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnterDetailsKeys {
    private EnterDetailsKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public EnterDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return EnterDetailsActivity.getParamName();
    }
}
