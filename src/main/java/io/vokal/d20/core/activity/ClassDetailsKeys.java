/*
 * Forwards to ClassDetailsActivity's static getter so callers can read the intent extra name that
 * carries the class.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClassDetailsKeys {
    private ClassDetailsKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public ClassDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return ClassDetailsActivity.getExtraName();
    }
}
