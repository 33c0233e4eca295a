package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Passes on the three type values defined on UpdateDetailsFragment.
 */
public final class ScoreConstants {
    private ScoreConstants() {
    }

    public ScoreConstants(DefaultConstructorMarker marker) {
        this();
    }

    public final int getPrimaryLabel() {
        return UpdateDetailsFragment.getTypeFirst();
    }

    public final int getSecondaryLabel() {
        return UpdateDetailsFragment.getTypeSecond();
    }

    public final int getTertiaryLabel() {
        return UpdateDetailsFragment.getTypeThird();
    }
}
