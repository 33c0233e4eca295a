/*
 * Forwards to HitDicePickerActivity's static getter so callers can read the intent extra name it
 * expects.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HitDicePickerKeys {
    private HitDicePickerKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public HitDicePickerKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return HitDicePickerActivity.getNameExtra();
    }
}
