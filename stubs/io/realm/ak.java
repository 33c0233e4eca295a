// Stand-in for Realm's generated LegendaryRealmProxyInterface (obfuscated ak): the Legendary accessors a proxy overrides.
package io.realm;

public interface ak {
    String realmGet$attack();
    String realmGet$description();
    String realmGet$key();
    String realmGet$name();
    void realmSet$attack(String value);
    void realmSet$description(String value);
    void realmSet$key(String value);
    void realmSet$name(String value);
}
