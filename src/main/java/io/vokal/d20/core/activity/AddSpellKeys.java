/*
 * Exposes two AddSpellActivity values by forwarding to its statics: the extra name for
 * already-selected spells, and the request code read through its companion.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddSpellKeys {
    private AddSpellKeys() {
    }

    public AddSpellKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return AddSpellActivity.getAlreadySelected();
    }

    public final int getRequestCode() {
        // Read through the Companion object rather than a plain static getter.
        return AddSpellActivity.Companion.getRequestCode();
    }
}
