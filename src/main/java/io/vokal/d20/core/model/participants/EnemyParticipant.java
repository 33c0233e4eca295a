/*
 * Holds one enemy's combat stats (name, hit points, armour class, dead flag and initiative) as a
 * mutable participant tagged "e". ParticipantAdapter reads that tag to choose this class when
 * parsing JSON. Equality rests on the name alone.
 */
package io.vokal.d20.core.model.participants;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnemyParticipant implements Participant {
    private String name;
    private int hp;
    private int ac;
    private boolean dead;
    private int initiative;
    /**
     * Set to "e" by the constructor, and it must match the "e" case in
     * ParticipantAdapter.deserialize.
     */
    private final String type;

    public EnemyParticipant(String name, int hp, int ac, boolean dead, int initiative) {
        this.name = name;
        this.hp = hp;
        this.ac = ac;
        this.dead = dead;
        this.initiative = initiative;
        type = "e";
    }

    // Default-argument constructor: bit 8 of the mask means "dead" was omitted
    public EnemyParticipant(String name, int hp, int ac, boolean dead, int initiative, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 8 gives dead false whatever was passed, and mask 0 keeps the passed value.
        // No other mask bit is read, so name, hp, ac and initiative are always taken as passed.
        this(name, hp, ac, (mask & 8) != 0 ? false : dead, initiative);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getHp() {
        return hp;
    }

    public final void setHp(int hp) {
        this.hp = hp;
    }

    public final int getAc() {
        return ac;
    }

    public final void setAc(int ac) {
        this.ac = ac;
    }

    public final boolean getDead() {
        return dead;
    }

    public final void setDead(boolean dead) {
        this.dead = dead;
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
        if (o != null && o instanceof EnemyParticipant)
            return Intrinsics.areEqual(this.name, ((EnemyParticipant) o).name);
        return false;
    }

    @Override
    public void setInitiative(int initiative) {
        this.initiative = initiative;
    }
}
