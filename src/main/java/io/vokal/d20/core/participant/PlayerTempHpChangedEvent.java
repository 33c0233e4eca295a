/*
 * Carries a character's key and its new temporary hit points as an immutable event, with a fixed
 * type name returned by getName.
 */
package io.vokal.d20.core.participant;

import org.jetbrains.annotations.NotNull;

import io.vokal.d20.events.Event;

/**
 * Its name is always "pe_pthe", the key registered for this class in ParticipantEventTypes.
 */
public final class PlayerTempHpChangedEvent implements Event {
    private final String name;

    @NotNull
    private final String playerKey;
    /**
     * Stored exactly as passed, with no range check, so zero or a negative number goes through
     * unchanged.
     */
    private final int tempHp;

    public PlayerTempHpChangedEvent(@NotNull String playerKey, int tempHp) {
        this.playerKey = playerKey;
        this.tempHp = tempHp;
        this.name = "pe_pthe";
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

    public final int getTempHp() {
        return this.tempHp;
    }
}
