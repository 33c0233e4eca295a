// Stand-in for Realm's generated FeatRealmProxyInterface: the Feat accessors a proxy overrides.
package io.realm;

public interface FeatRealmProxyInterface {
    String realmGet$description();
    String realmGet$key();
    String realmGet$name();
    String realmGet$originalKey();
    boolean realmGet$owned();
    String realmGet$prerequisite();
    void realmSet$description(String description);
    void realmSet$key(String key);
    void realmSet$name(String name);
    void realmSet$originalKey(String originalKey);
    void realmSet$owned(boolean owned);
    void realmSet$prerequisite(String prerequisite);
}
