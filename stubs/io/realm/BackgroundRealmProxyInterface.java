// Stand-in for Realm's generated BackgroundRealmProxyInterface: the Background accessors a proxy overrides.
package io.realm;

public interface BackgroundRealmProxyInterface {
    String realmGet$key();
    String realmGet$name();
    boolean realmGet$owned();
    String realmGet$proficiency();
    RealmList realmGet$traits();
    void realmSet$key(String key);
    void realmSet$name(String name);
    void realmSet$owned(boolean owned);
    void realmSet$proficiency(String proficiency);
    void realmSet$traits(RealmList traits);
}
