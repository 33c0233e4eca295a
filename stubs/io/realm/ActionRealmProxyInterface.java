// Stand-in for Realm's generated ActionRealmProxyInterface: the Action accessors a proxy overrides.
package io.realm;

public interface ActionRealmProxyInterface {
    String realmGet$attack();
    String realmGet$description();
    String realmGet$key();
    String realmGet$name();
    void realmSet$attack(String attack);
    void realmSet$description(String description);
    void realmSet$key(String key);
    void realmSet$name(String name);
}
