// Stand-in for Realm's generated SpellSlotRealmProxyInterface (obfuscated cn): the SpellSlot accessors a proxy overrides.
package io.realm;

public interface cn {
    int realmGet$available();
    void realmSet$available(int available);
}
