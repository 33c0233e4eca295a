package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads the number of pages in CreateBackgroundActivity's wizard.
 */
public final class CreateBackgroundKeys {
    private CreateBackgroundKeys() {
    }

    public CreateBackgroundKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getPageCount() {
        return CreateBackgroundActivity.getPageCount();
    }
}
