/*
 * Runs once for each subscription to EventBus.observeEvents. It wraps the subscriber as an
 * EventBusSubscriber, adds it to the bus's handler list, and attaches an EventBusUnsubscribeAction
 * so that unsubscribing removes that same handler.
 */
package io.vokal.d20.events;

import io.vokal.d20.util.RxExtensionsKt;

import rx.Observable;
import rx.Subscriber;

final class EventBusOnSubscribe<T> implements Observable.OnSubscribe {
    final EventBus bus;

    EventBusOnSubscribe(EventBus bus) {
        this.bus = bus;
    }

    public final void subscribe(Subscriber<? super Event> subscriber) {
        EventBusSubscriber eventBusSubscriber = new EventBusSubscriber(subscriber);
        // Locks the same list object that sendEvent and removal lock.
        synchronized (this.bus.getHandlers()) {
            this.bus.getHandlers().add(eventBusSubscriber);
        }
        RxExtensionsKt.subscribeAction(subscriber, new EventBusUnsubscribeAction(this, eventBusSubscriber));
    }

    @Override
    public void call(Object subscriber) {
        subscribe((Subscriber) subscriber);
    }
}
