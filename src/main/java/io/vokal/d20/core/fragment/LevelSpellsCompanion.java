/*
 * Forwards three static values of LevelSpellsFragment: getTag returns its log tag, getRequestCode
 * its request code and getKey its name key; building an instance goes through the private
 * constructor.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LevelSpellsCompanion {
    public final String getTag() {
        return LevelSpellsFragment.getLogTag();
    }

    public final int getRequestCode() {
        return LevelSpellsFragment.getRequestCode();
    }

    public final String getKey() {
        return LevelSpellsFragment.getNameKey();
    }

    private LevelSpellsCompanion() {
    }

    public LevelSpellsCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
