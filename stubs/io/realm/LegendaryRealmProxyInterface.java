// Stand-in for Realm's generated LegendaryRealmProxyInterface: the Legendary accessors a proxy overrides.
package io.realm;

public interface LegendaryRealmProxyInterface {
    String realmGet$attack();
    String realmGet$description();
    String realmGet$key();
    String realmGet$name();
    void realmSet$attack(String value);
    void realmSet$description(String value);
    void realmSet$key(String value);
    void realmSet$name(String value);
}
