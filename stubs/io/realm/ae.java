// Stand-in for Realm's generated HitDiceRealmProxyInterface (obfuscated ae): the HitDice accessors a proxy overrides.
package io.realm;

public interface ae {
    int realmGet$available();
    String realmGet$name();
    void realmSet$available(int available);
    void realmSet$name(String name);
}
