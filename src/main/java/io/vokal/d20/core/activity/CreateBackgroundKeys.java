package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads the request code used to start CreateBackgroundActivity for a result.
 */
public final class CreateBackgroundKeys {
    private CreateBackgroundKeys() {
    }

    public CreateBackgroundKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getRequestCode() {
        return CreateBackgroundActivity.getPageCount();
    }
}
