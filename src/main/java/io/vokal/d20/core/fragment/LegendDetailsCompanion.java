/*
 * Holds no members; its public marker constructor only calls the private one.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LegendDetailsCompanion {
    private LegendDetailsCompanion() {
    }

    public LegendDetailsCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
