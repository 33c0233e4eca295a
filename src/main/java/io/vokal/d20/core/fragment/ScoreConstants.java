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
        return UpdateDetailsFragment.Companion.getTYPE_FIRST();
    }

    public final int getSecondaryLabel() {
        return UpdateDetailsFragment.Companion.getTYPE_SECOND();
    }

    public final int getTertiaryLabel() {
        return UpdateDetailsFragment.Companion.getTYPE_THIRD();
    }
}
