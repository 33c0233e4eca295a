package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds a single int that starts at 0 when no value is given.
 */
public final class Counter2 {
    private int value;

    public final int getValue() {
        return this.value;
    }

    public Counter2(int value) {
        this.value = value;
    }

    /**
     * Passing mask 1 means "use the default", so this constructor yields 0.
     */
    public Counter2() {
        this(0, 1, null);
    }

    public Counter2(int value, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of the mask means the value was left at its default.
        this((mask & 1) != 0 ? 0 : value);
    }
}
