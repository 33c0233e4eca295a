// Stand-in for Realm's generated ReactionRealmProxyInterface: the Reaction accessors a proxy overrides.
package io.realm;

public interface ReactionRealmProxyInterface {
    String realmGet$attack();
    String realmGet$description();
    String realmGet$key();
    String realmGet$name();
    void realmSet$attack(String value);
    void realmSet$description(String value);
    void realmSet$key(String value);
    void realmSet$name(String value);
}
