package io.vokal.d20.core.model;

import c.f.b.g;

import io.realm.RealmObject;
import io.realm.MultiClassRealmProxyInterface;

/**
 * Links a player class to the level taken in it.
 */
public class MultiClass extends RealmObject implements MultiClassRealmProxyInterface {
    private PlayerClass cls;
    private int level;

    public MultiClass() {
        // Mask 3 uses the defaults for both arguments: a null class at level 0.
        this(null, 0, 3, null);
    }

    public MultiClass(PlayerClass cls, int level) {
        this.cls = cls;
        this.level = level;
    }

    public /* synthetic */ MultiClass(PlayerClass playerClass, int i, int i2, g gVar) {
        this((i2 & 1) != 0 ? (PlayerClass) null : playerClass, (i2 & 2) != 0 ? 0 : i);
    }

    public PlayerClass getCls() {
        return realmGet$cls();
    }

    public void setCls(PlayerClass playerClass) {
        realmSet$cls(playerClass);
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int i) {
        realmSet$level(i);
    }

    public PlayerClass realmGet$cls() {
        return this.cls;
    }

    public void realmSet$cls(PlayerClass playerClass) {
        this.cls = playerClass;
    }

    public int realmGet$level() {
        return this.level;
    }

    public void realmSet$level(int i) {
        this.level = i;
    }
}
