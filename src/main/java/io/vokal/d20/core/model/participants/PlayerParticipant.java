/*
 * Links a player into the initiative order by key, as a participant tagged "p", the value
 * ParticipantAdapter maps back to this class. Equality rests on the key alone.
 */
package io.vokal.d20.core.model.participants;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerParticipant implements Participant {
    private String playerKey;
    private int initiative;
    private final String type;

    public PlayerParticipant(String playerKey, int initiative) {
        this.playerKey = playerKey;
        this.initiative = initiative;
        type = "p";
    }

    // Default-argument constructor: bit 2 of the mask means "initiative" was omitted
    public PlayerParticipant(String playerKey, int initiative, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 gives initiative 0 whatever was passed, which
        // ParticipantManager.addPlayer relies on. Mask 0 keeps the passed value.
        this(playerKey, (mask & 2) != 0 ? 0 : initiative);
    }

    public final String getPlayerKey() {
        return playerKey;
    }

    public final void setPlayerKey(String playerKey) {
        this.playerKey = playerKey;
    }

    @Override
    public int getInitiative() {
        return initiative;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof PlayerParticipant)
            return Intrinsics.areEqual(this.playerKey, ((PlayerParticipant) o).playerKey);
        return false;
    }

    @Override
    public void setInitiative(int initiative) {
        this.initiative = initiative;
    }
}
