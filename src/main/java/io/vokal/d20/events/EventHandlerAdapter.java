package io.vokal.d20.events;

import c.f.b.j;

/**
 * Bridges an untyped rx action to an EventHandler.
 */
final class EventHandlerAdapter<T> implements rx.c.b_2<T> {
    final EventHandler handler;

    EventHandlerAdapter(EventHandler handler) {
        this.handler = handler;
    }

    public final void handle(Event p1) {
        EventHandler eventHandler = this.handler;
        // Checks only that the event is non-null, then forwards it.
        j.a(p1, "e");
        eventHandler.handleEvent(p1);
    }

    @Override
    public void call(Object o) {
        handle((Event) o);
    }
}
