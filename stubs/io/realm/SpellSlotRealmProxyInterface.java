// Stand-in for Realm's generated SpellSlotRealmProxyInterface: the SpellSlot accessors a proxy overrides.
package io.realm;

public interface SpellSlotRealmProxyInterface {
    int realmGet$available();
    void realmSet$available(int available);
}
