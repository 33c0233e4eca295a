// Stand-in for Realm's generated ModifierRealmProxyInterface: the Modifier accessors a proxy overrides.
package io.realm;

public interface ModifierRealmProxyInterface {
    String realmGet$category();
    String realmGet$key();
    String realmGet$name();
    void realmSet$category(String value);
    void realmSet$key(String value);
    void realmSet$name(String value);
}
