package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Gives instance access to MonsterDetailsActivity's keys: the player key extra name, then the
 * monster key extra name.
 */
public final class MonsterDetailsKeys {
    private MonsterDetailsKeys() {
    }

    // Variant taking the Kotlin default-constructor marker
    public MonsterDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getPlayerKey() {
        return MonsterDetailsActivity.getNameKey();
    }

    public final String getMonsterNameKey() {
        return MonsterDetailsActivity.getMonsterNameKey();
    }
}
