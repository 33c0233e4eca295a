// Stand-in for Realm's generated HitDiceRealmProxyInterface: the HitDice accessors a proxy overrides.
package io.realm;

public interface HitDiceRealmProxyInterface {
    int realmGet$available();
    String realmGet$name();
    void realmSet$available(int available);
    void realmSet$name(String name);
}
