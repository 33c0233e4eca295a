/*
 * Reports true when the realm reference is null or the realm is closed.
 */
package io.vokal.d20.core.model;

import io.realm.BaseRealm;

public final class ModuleKt {
    public static final boolean isNullOrClosed(BaseRealm $receiver) {
        return $receiver != null ? $receiver.isClosed() : true;
    }
}
