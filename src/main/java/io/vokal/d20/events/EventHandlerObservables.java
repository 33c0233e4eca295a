package io.vokal.d20.events;

import rx.g_2;

public final class EventHandlerObservables {
    /**
     * Wraps the handler as an rx action built by rx.f.a_2.a.
     */
    public static g_2<Event> toObservable(EventHandler handler) {
        return rx.f.a_2.a((rx.c.b_2) new EventHandlerAdapter<>(handler));
    }
}
