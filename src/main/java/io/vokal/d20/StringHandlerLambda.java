/*
 * One-argument Kotlin lambda that forwards a non-null String to PlayerStore.handleIncoming and
 * returns Unit.
 */
package io.vokal.d20;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class StringHandlerLambda extends Lambda implements Function1 {
    final PlayerStore handler;

    StringHandlerLambda(PlayerStore handler) {
        super(1);
        this.handler = handler;
    }

    public final void accept(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.handler.handleIncoming(message);
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument makes the cast throw ClassCastException, and a null one fails the
        // check in accept.
        this.accept((String)value);
        return Unit.INSTANCE;
    }
}
