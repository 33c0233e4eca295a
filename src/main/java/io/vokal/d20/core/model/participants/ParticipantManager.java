/*
 * Keeps the ordered list of combat participants and turns incoming PlayerAddedEvents into
 * PlayerParticipant entries. Each addition goes through addParticipant, which appends to the list
 * and then publishes a ParticipantAddedEvent on this manager's own EventBus. Subscribers read that
 * bus through watchEvents.
 */
package io.vokal.d20.core.model.participants;

import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.participant.ParticipantAddedEvent;
import io.vokal.d20.core.participant.PlayerAddedEvent;
import io.vokal.d20.events.Event;
import io.vokal.d20.events.EventBus;
import io.vokal.d20.events.EventHandler;
import io.vokal.d20.events.EventHandlerObservables;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Observer;

public final class ParticipantManager implements EventHandler {
    @NotNull
    private final List<Participant> participants;
    @NotNull
    private final EventBus producer;

    @NotNull
    public final List<Participant> getParticipants() {
        // Returns the live backing list, so callers can change it without any event being sent.
        return this.participants;
    }

    public final void addParticipant(@NotNull Participant p) {
        Intrinsics.checkParameterIsNotNull(p, "p");
        this.participants.add(p);
        // Sent only after the append. No duplicate check happens here; addPlayer does its own
        // before calling.
        this.producer.sendEvent(new ParticipantAddedEvent(p));
    }

    @NotNull
    public final EventBus getProducer() {
        return this.producer;
    }

    @NotNull
    public Observer<Event> handler() {
        return EventHandlerObservables.toObservable(this);
    }

    @NotNull
    public Observable<Event> watchEvents() {
        return this.producer.observeEvents();
    }

    @Override
    public boolean handleEvent(@NotNull Event e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        boolean handled;
        // Only PlayerAddedEvent is acted on, and every other event returns false.
        if (e instanceof PlayerAddedEvent) {
            this.addPlayer(((PlayerAddedEvent)e).getPlayer());
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public final void addPlayer(@NotNull Player player) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        System.out.println("PLAYER " + player.getName() + " ADDED");
        // Uses the default-argument constructor with mask 2, so initiative starts at 0.
        PlayerParticipant participant = new PlayerParticipant(player.getKey(), 0, 2, null);
        // indexOf compares through PlayerParticipant.equals, which looks at the player key alone.
        // A second add for the same key therefore changes nothing and sends no event.
        if (participants.indexOf(participant) == -1) addParticipant(participant);
    }

    public ParticipantManager() {
        this.participants = new ArrayList<>();
        this.producer = new EventBus();
    }
}
