package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads the number of pages in CreateClassActivity's wizard.
 */
public final class CreateClassKeys {
    private CreateClassKeys() {
    }

    public CreateClassKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getPageCount() {
        return CreateClassActivity.getPageCount();
    }
}
