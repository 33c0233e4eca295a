package io.vokal.d20.events;

import rx.Observer;
import rx.observers.Observers;

public final class EventSenderObservables {
    /**
     * Wraps the sender as an rx action built by Observers.create.
     */
    public static Observer<Event> toObservable(EventSender sender) {
        return Observers.create(new EventSenderAdapter<>(sender));
    }
}
