package io.vokal.d20.core.activity;

import c.f.b.g;

/**
 * Gives instance access to MoneyPickerActivity's extra key and holds no state.
 */
public final class MoneyPickerKeys {
    private MoneyPickerKeys() {
    }

    // Variant taking the Kotlin default-constructor marker
    public MoneyPickerKeys(g marker) {
        this();
    }
    
    public final String getMoneyPickerKey() {
        return MoneyPickerActivity.getExtraKey();
    }

}
