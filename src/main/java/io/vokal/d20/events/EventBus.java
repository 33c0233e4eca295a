package io.vokal.d20.events;

import c.f.b.j;
import c.i_2;

import java.util.ArrayList;
import java.util.List;

import rx.g_2;

/**
 * Sends each event to every registered handler on the calling thread.
 */
public final class EventBus implements EventSender {
    private final List<EventHandler> handlers;

    public final List<EventHandler> getHandlers() {
        return this.handlers;
    }

    public EventBus() {
        // Every add, remove and iteration synchronizes on this list.
        this.handlers = c.a.g.a(new EventHandler[0]);
    }

    public rx.c_2<Event> observeEvents() {
        // Each subscriber is added as a handler and removed again when it unsubscribes.
        rx.c_2 create = rx.c_2.a((rx.d_2) new EventBusOnSubscribe(this));
        j.a(create, "rx.Observable.create { s\u2026}\n            }\n        }");
        return create;
    }

    public g_2<Event> asObservable() {
        return EventSenderObservables.toObservable(this);
    }

    @Override
    public void sendEvent(Event e) {
        j.b(e, "e");
        // Holding the lock stops a handler list change during delivery; a handler that subscribes
        // on another thread blocks until delivery ends. Delivery runs over a copy, so a handler
        // that unsubscribes from within its own call leaves the others their turn.
        synchronized (this.handlers) {
            for (EventHandler handler : new ArrayList<>(this.handlers)) {
                handler.handleEvent(e);
                i_2 unit = i_2.a;
            }
            i_2 unit = i_2.a;
        }
    }
}
