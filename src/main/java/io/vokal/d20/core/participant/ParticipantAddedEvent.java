/*
 * An Event whose name is the fixed key "pl_pa", assigned once in the constructor and returned
 * unchanged by getName.
 */
package io.vokal.d20.core.participant;

import org.jetbrains.annotations.NotNull;

import io.vokal.d20.core.model.participants.Participant;
import io.vokal.d20.events.Event;

public final class ParticipantAddedEvent implements Event {
    private final String name;

    public ParticipantAddedEvent(@NotNull Participant participant) {
        this.name = "pl_pa";
    }

    @Override
    @NotNull
    public String getName() {
        return this.name;
    }
}
