/*
 * Holds current, maximum and bonus slot counts, with getters for the first two; the no-argument
 * constructor passes mask 7, so all three start at 0.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpellSlots {
    private int current;

    private int maximum;

    private int bonus;

    public final int getCurrent() {
        return this.current;
    }

    public final int getMaximum() {
        return this.maximum;
    }

    public SpellSlots(int current, int maximum, int bonus) {
        this.current = current;
        this.maximum = maximum;
        this.bonus = bonus;
    }

    // Default-argument variant: each set mask bit replaces the matching argument with 0
    public SpellSlots(int current, int maximum, int bonus, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so current and bonus become 0 while maximum keeps
        // its argument.
        this((mask & 1) != 0 ? 0 : current,
                (mask & 2) != 0 ? 0 : maximum,
                (mask & 4) != 0 ? 0 : bonus);
    }

    public SpellSlots() {
        this(0, 0, 0, 7, (DefaultConstructorMarker)null);
    }
}
