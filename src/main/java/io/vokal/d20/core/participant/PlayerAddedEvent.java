/*
 * Event holding one Player in a final field under the fixed name "pe_pue", the key
 * ParticipantEventTypes pairs with this class. Both fields are set once in the constructor and
 * only read afterwards.
 */
package io.vokal.d20.core.participant;

import org.jetbrains.annotations.NotNull;

import io.vokal.d20.core.model.Player;
import io.vokal.d20.events.Event;

public final class PlayerAddedEvent implements Event {
    private final String name;

    @NotNull
    private final Player player;

    public PlayerAddedEvent(@NotNull Player player) {
        this.player = player;
        this.name = "pe_pue";
    }

    @Override
    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public final Player getPlayer() {
        return this.player;
    }
}
