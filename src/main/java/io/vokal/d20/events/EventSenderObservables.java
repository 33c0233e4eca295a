package io.vokal.d20.events;

import rx.g_2;

public final class EventSenderObservables {
    /**
     * Wraps the sender as an rx action built by rx.f.a_2.a.
     */
    public static g_2<Event> toObservable(EventSender sender) {
        return rx.f.a_2.a((rx.c.b_2) new EventSenderAdapter<>(sender));
    }
}
