// Stand-in for Realm's generated ModifierRealmProxyInterface: the Modifier accessors a proxy overrides.
package io.realm;

public interface ModifierRealmProxyInterface {
    String realmGet$category();
    String realmGet$key();
    String realmGet$name();
    void realmSet$category(String str);
    void realmSet$key(String str);
    void realmSet$name(String str);
}
