// Stand-in for Realm's generated CounterRealmProxyInterface: the Counter accessors a proxy overrides.
package io.realm;

public interface CounterRealmProxyInterface {
    String realmGet$key();
    String realmGet$name();
    int realmGet$quantity();
    void realmSet$key(String key);
    void realmSet$name(String name);
    void realmSet$quantity(int quantity);
}
