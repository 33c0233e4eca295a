package io.vokal.d20.core.fragment;

/**
 * Has no members and exists only to back LegendDetailsFragment.Companion.
 */
public final class LegendDetailsCompanion {
    private LegendDetailsCompanion() {
    }

    public LegendDetailsCompanion(c.f.b.g marker) {
        this();
    }

}
