package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads the request code used to start CreateClassActivity for a result.
 */
public final class CreateClassKeys {
    private CreateClassKeys() {
    }

    public CreateClassKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getRequestCode() {
        return CreateClassActivity.getPageCount();
    }
}
