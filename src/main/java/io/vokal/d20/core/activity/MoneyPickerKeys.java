/*
 * Gives instance access to MoneyPickerActivity's player extra key by forwarding to its static
 * getter.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MoneyPickerKeys {
    /**
     * Private, so instances come only through the marker constructor.
     */
    private MoneyPickerKeys() {
    }

    // Variant taking the Kotlin default-constructor marker
    public MoneyPickerKeys(DefaultConstructorMarker marker) {
        this();
    }
    
    public final String getPlayerKey() {
        return MoneyPickerActivity.getExtraKey();
    }

}
