/*
 * Declares no members beyond its two constructors; the public one ignores its marker and calls the
 * private one.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnusedActivityKeys {

    private UnusedActivityKeys() {
    }

    public UnusedActivityKeys(DefaultConstructorMarker marker) {
        this();
    }
}
