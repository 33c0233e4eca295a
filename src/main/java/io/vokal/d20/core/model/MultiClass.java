/*
 * Pairs a PlayerClass with a level as one Realm object; cls may be null, and level takes any int
 * with no range check.
 */
package io.vokal.d20.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.realm.RealmObject;
import io.realm.MultiClassRealmProxyInterface;

public class MultiClass extends RealmObject implements MultiClassRealmProxyInterface {
    private PlayerClass cls;
    private int level;

    public MultiClass() {
        // Mask 3 sets both bits, so the no-arg constructor yields a null cls and level 0.
        this(null, 0, 3, null);
    }

    public MultiClass(PlayerClass cls, int level) {
        this.cls = cls;
        this.level = level;
    }

    public /* synthetic */ MultiClass(PlayerClass cls, int level, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : cls, (mask & 2) != 0 ? 0 : level);
    }

    /**
     * Accessors pass through realmGet$/realmSet$, and neither setter checks its value, so
     * setCls(null) is accepted.
     */
    public PlayerClass getCls() {
        return realmGet$cls();
    }

    public void setCls(PlayerClass cls) {
        realmSet$cls(cls);
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public PlayerClass realmGet$cls() {
        return this.cls;
    }

    public void realmSet$cls(PlayerClass cls) {
        this.cls = cls;
    }

    public int realmGet$level() {
        return this.level;
    }

    public void realmSet$level(int level) {
        this.level = level;
    }
}
