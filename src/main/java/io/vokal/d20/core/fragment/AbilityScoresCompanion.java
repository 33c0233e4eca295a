package io.vokal.d20.core.fragment;

/**
 * Stateless. It forwards to AbilityScoresFragment statics.
 */
public final class AbilityScoresCompanion {
    public final String getTag() {
        return AbilityScoresFragment.getLogTag();
    }

    /**
     * Returns AbilityScoresFragment's request code, not a count.
     */
    public final int getCount() {
        return AbilityScoresFragment.getRequestCode();
    }

    private AbilityScoresCompanion() {
    }

    public AbilityScoresCompanion(c.f.b.g marker) {
        this();
    }

}
