package io.vokal.d20.core.model;

import io.realm.bj;

public final class ModuleKt {
    /**
     * A null receiver counts as closed, so callers can guard with one check.
     */
    public static final boolean isNullOrClosed(bj $receiver) {
        return $receiver != null ? $receiver.k() : true;
    }
}
