/*
 * Forwards to BaseActivity's static request code, which is 2 as set there, so code holding the
 * companion can use it.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseActivityCompanion {
    private BaseActivityCompanion() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public BaseActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final int getRequestCode() {
        return BaseActivity.getRequestCode();
    }
}
