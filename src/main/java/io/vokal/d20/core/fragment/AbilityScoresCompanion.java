/*
 * Exposes two static values of AbilityScoresFragment: getTag returns its log tag and getCount its
 * request code; building an instance goes through the private constructor.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AbilityScoresCompanion {
    public final String getTag() {
        return AbilityScoresFragment.getLogTag();
    }

    public final int getCount() {
        return AbilityScoresFragment.getRequestCode();
    }

    private AbilityScoresCompanion() {
    }

    public AbilityScoresCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
