/*
 * Forwards to AddEquipmentActivity's static getter so callers can read the request code that
 * activity is started with.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddEquipmentKeys {
    private AddEquipmentKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public AddEquipmentKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getRequestCode() {
        return AddEquipmentActivity.getRequestCode();
    }
}
