package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads the request code used to start CreateRaceActivity for a result.
 */
public final class CreateRaceKeys {
    private CreateRaceKeys() {
    }

    public CreateRaceKeys(DefaultConstructorMarker marker) {
        this();
    }

    public final int getRequestCode() {
        return CreateRaceActivity.getPageCount();
    }
}
