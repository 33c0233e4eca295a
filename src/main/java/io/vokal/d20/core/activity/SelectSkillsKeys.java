/*
 * Reads the player-key extra name from the static field of SelectSkillsActivity's nested
 * SelectSkillsExtras class, not through a getter.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectSkillsKeys {
    private SelectSkillsKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public SelectSkillsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return SelectSkillsActivity.SelectSkillsExtras.extraPlayerKey;
    }
}
