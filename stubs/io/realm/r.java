// Stand-in for Realm's generated CounterRealmProxyInterface (obfuscated r): the Counter accessors a proxy overrides.
package io.realm;

public interface r {
    String realmGet$key();
    String realmGet$name();
    int realmGet$quantity();
    void realmSet$key(String key);
    void realmSet$name(String name);
    void realmSet$quantity(int quantity);
}
