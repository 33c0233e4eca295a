/*
 * Event pairing a player, identified by a String rather than a Player object, with an int hp under
 * the fixed name "pe_phe", the key ParticipantEventTypes registers for this class.
 */
package io.vokal.d20.core.participant;

import org.jetbrains.annotations.NotNull;

import io.vokal.d20.events.Event;

public final class PlayerHpChangedEvent implements Event {
    private final String name;

    @NotNull
    private final String player;
    private final int hp;

    public PlayerHpChangedEvent(@NotNull String player, int hp) {
        this.player = player;
        // hp is stored exactly as passed with no range check, so zero or negative values come back
        // unchanged from getHp.
        this.hp = hp;
        this.name = "pe_phe";
    }

    @Override
    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public final String getPlayer() {
        return this.player;
    }

    public final int getHp() {
        return this.hp;
    }
}
