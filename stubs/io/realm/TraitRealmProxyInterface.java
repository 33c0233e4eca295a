// Stand-in for Realm's generated TraitRealmProxyInterface: the Trait accessors a proxy overrides.
package io.realm;

public interface TraitRealmProxyInterface {
    String realmGet$attack();
    String realmGet$description();
    String realmGet$key();
    String realmGet$name();
    void realmSet$attack(String attack);
    void realmSet$description(String description);
    void realmSet$key(String key);
    void realmSet$name(String name);
}
