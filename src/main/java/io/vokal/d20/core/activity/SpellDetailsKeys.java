package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads SpellDetailsActivity's extra names: one for equipped, one for the player key, one for
 * editable.
 */
public final class SpellDetailsKeys {
    private SpellDetailsKeys() {
    }

    public SpellDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKeyOne() {
        return SpellDetailsActivity.getEquipped();
    }

    public final String getExtraKeyTwo() {
        return SpellDetailsActivity.getPlayerKey();
    }

    public final String getExtraKeyThree() {
        return SpellDetailsActivity.getEditable();
    }
}
