package io.vokal.d20.events;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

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
        this.handlers = CollectionsKt.mutableListOf(new EventHandler[0]);
    }

    public Observable<Event> observeEvents() {
        // Each subscriber is added as a handler and removed again when it unsubscribes.
        Observable events = Observable.create(new EventBusOnSubscribe(this));
        Intrinsics.checkNotNullExpressionValue(events, "rx.Observable.create { s\u2026}\n            }\n        }");
        return events;
    }

    public Observer<Event> asObservable() {
        return EventSenderObservables.toObservable(this);
    }

    @Override
    public void sendEvent(Event e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Holding the lock stops a handler list change during delivery; a handler that subscribes
        // on another thread blocks until delivery ends. Delivery runs over a copy, so a handler
        // that unsubscribes from within its own call leaves the others their turn.
        synchronized (this.handlers) {
            for (EventHandler handler : new ArrayList<>(this.handlers)) {
                handler.handleEvent(e);
            }
        }
    }
}
