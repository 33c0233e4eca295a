/*
 * Adapts an EventSender to an rx Action1: call casts each incoming object to Event and hands it to
 * sendEvent, so an observer can feed a sender.
 */
package io.vokal.d20.events;

import kotlin.jvm.internal.Intrinsics;

final class EventSenderAdapter<T> implements rx.functions.Action1<T> {
    final EventSender sender;

    EventSenderAdapter(EventSender sender) {
        this.sender = sender;
    }

    public final void send(Event event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        this.sender.sendEvent(event);
    }

    @Override
    public void call(Object event) {
        send((Event) event);
    }
}
