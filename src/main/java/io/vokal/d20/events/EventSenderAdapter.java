package io.vokal.d20.events;

import c.f.b.j;

/**
 * Bridges an untyped rx action to an EventSender.
 */
final class EventSenderAdapter<T> implements rx.c.b_2<T> {
    final EventSender sender;

    EventSenderAdapter(EventSender sender) {
        this.sender = sender;
    }

    public final void send(Event event) {
        EventSender eventSender = this.sender;
        j.a(event, "event");
        eventSender.sendEvent(event);
    }

    @Override
    public void call(Object o) {
        send((Event) o);
    }
}
