package io.vokal.d20.core.fragment;

/**
 * Stateless. All values forward to LevelSpellsFragment statics.
 */
public final class LevelSpellsCompanion {
    public final String getTag() {
        return LevelSpellsFragment.getLogTag();
    }

    public final int getRequestCode() {
        return LevelSpellsFragment.getRequestCode();
    }

    /**
     * Returns LevelSpellsFragment's name key.
     */
    public final String getKey() {
        return LevelSpellsFragment.getNameKey();
    }

    private LevelSpellsCompanion() {
    }

    public LevelSpellsCompanion(c.f.b.g marker) {
        this();
    }

}
