/*
 * Adapts an EventHandler to an rx Action1: call casts each incoming object to Event and passes it
 * to handleEvent, ignoring the returned flag.
 */
package io.vokal.d20.events;

import kotlin.jvm.internal.Intrinsics;

final class EventHandlerAdapter<T> implements rx.functions.Action1<T> {
    final EventHandler handler;

    EventHandlerAdapter(EventHandler handler) {
        this.handler = handler;
    }

    public final void handle(Event e) {
        Intrinsics.checkNotNullExpressionValue(e, "e");
        this.handler.handleEvent(e);
    }

    @Override
    public void call(Object event) {
        handle((Event) event);
    }
}
