/*
 * Forwards to CreateCharacterActivity's statics so callers can read both the extra name for the
 * character key and the activity's request code.
 */
package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateCharacterKeys {
    private CreateCharacterKeys() {
    }

    /**
     * Ignores the marker argument and delegates to the private constructor.
     */
    public CreateCharacterKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final String getExtraKey() {
        return CreateCharacterActivity.getCharacterKey();
    }

    public final int getRequestCode() {
        return CreateCharacterActivity.getRequestCode();
    }
}
