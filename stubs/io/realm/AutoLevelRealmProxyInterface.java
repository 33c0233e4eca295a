// Stand-in for Realm's generated AutoLevelRealmProxyInterface: the AutoLevel accessors a proxy overrides.
package io.realm;

public interface AutoLevelRealmProxyInterface {
    RealmList realmGet$features();
    String realmGet$key();
    String realmGet$level();
    String realmGet$slots();
    void realmSet$features(RealmList features);
    void realmSet$key(String key);
    void realmSet$level(String level);
    void realmSet$slots(String slots);
}
