package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads SpellDetailsActivity's extra names: the spell index, the player key and the spell id.
 */
public final class SpellDetailsKeys {
    private SpellDetailsKeys() {
    }

    public SpellDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getSpellIndexKey() {
        return SpellDetailsActivity.getSpellIndexKey();
    }

    public final String getPlayerKey() {
        return SpellDetailsActivity.getPlayerKey();
    }

    public final String getSpellIdKey() {
        return SpellDetailsActivity.getSpellIdKey();
    }
}
