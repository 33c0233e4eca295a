package io.vokal.d20.events;

import c.f.b.j;

import rx.k;

/**
 * Forwards each event to its subscriber and always reports the event as handled.
 */
public final class EventBusSubscriber implements EventHandler {
    final k subscriber;

    EventBusSubscriber(k subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean handleEvent(Event e) {
        j.b(e, "e");
        this.subscriber.a_(e);
        return true;
    }
}
