package io.vokal.d20.events;

import rx.Observer;
import rx.observers.Observers;

public final class EventHandlerObservables {
    /**
     * Wraps the handler as an rx action built by Observers.create.
     */
    public static Observer<Event> toObservable(EventHandler handler) {
        return Observers.create(new EventHandlerAdapter<>(handler));
    }
}
