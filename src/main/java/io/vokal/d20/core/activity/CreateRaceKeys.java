package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads the number of pages in CreateRaceActivity's wizard.
 */
public final class CreateRaceKeys {
    private CreateRaceKeys() {
    }

    public CreateRaceKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getPageCount() {
        return CreateRaceActivity.getPageCount();
    }
}
