/*
 * Persists one count, available, as a Realm object. The no-argument constructor starts the count
 * at zero, and the getter and setter route through the realmGet$/realmSet$ accessors over the
 * field.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.SpellSlotRealmProxyInterface;

public class SpellSlot extends RealmObject implements SpellSlotRealmProxyInterface {

    private int available;

    public SpellSlot(int available) {
        this.available = available;
    }

    public SpellSlot() {
        this(0);
    }

    public int getAvailable() {
        return realmGet$available();
    }

    public void setAvailable(int available) {
        realmSet$available(available);
    }

    @Override public int realmGet$available() {
        return available;
    }

    @Override public void realmSet$available(int available) {
        this.available = available;
    }
}
