/*
 * Carries a character's key and that character's new name as an immutable event. getName returns
 * the fixed type name set in the constructor, and the two final getters return the payload.
 */
package io.vokal.d20.core.participant;

import org.jetbrains.annotations.NotNull;

import io.vokal.d20.events.Event;

/**
 * Its name is always "pe_pne", the key registered for this class in ParticipantEventTypes.
 */
public final class PlayerNameChangedEvent implements Event {
    /**
     * Set only in the constructor and never taken from an argument.
     */
    private final String name;

    @NotNull
    private final String playerKey;
    @NotNull
    private final String newName;

    public PlayerNameChangedEvent(@NotNull String playerKey, @NotNull String newName) {
        this.playerKey = playerKey;
        this.newName = newName;
        this.name = "pe_pne";
    }

    @Override
    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public final String getPlayerKey() {
        return this.playerKey;
    }

    @NotNull
    public final String getNewName() {
        return this.newName;
    }
}
