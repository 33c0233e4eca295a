/*
 * No-argument function run when a bus subscription ends. invoke removes its handler from the bus's
 * handler list, locking the same list that subscribe and sendEvent lock, and returns Unit.
 */
package io.vokal.d20.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EventBusUnsubscribeAction extends Lambda implements Function0 {
    final EventBusOnSubscribe onSubscribe;
    final EventBusSubscriber handler;

    EventBusUnsubscribeAction(EventBusOnSubscribe onSubscribe, EventBusSubscriber handler) {
        super(0);
        this.onSubscribe = onSubscribe;
        this.handler = handler;
    }

    public final void removeHandler() {
        synchronized (this.onSubscribe.bus.getHandlers()) {
            // remove deletes one matching entry; if the handler is already absent, the list is
            // left unchanged.
            this.onSubscribe.bus.getHandlers().remove(this.handler);
        }
    }

    @Override
    public Object invoke() {
        removeHandler();
        return Unit.INSTANCE;
    }
}
