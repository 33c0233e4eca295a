/*
 * Adapts an rx Subscriber into an EventHandler: every event goes to onNext, and handleEvent always
 * reports true.
 */
package io.vokal.d20.events;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;

public final class EventBusSubscriber implements EventHandler {
    final Subscriber subscriber;

    EventBusSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean handleEvent(Event e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.subscriber.onNext(e);
        return true;
    }
}
