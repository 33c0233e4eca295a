// Stand-in for Realm's generated RaceRealmProxyInterface: the Race accessors a proxy overrides.
package io.realm;

public interface RaceRealmProxyInterface {
    String realmGet$ability();
    String realmGet$key();
    RealmList realmGet$modifiers();
    String realmGet$name();
    boolean realmGet$owned();
    String realmGet$proficiency();
    String realmGet$size();
    int realmGet$speed();
    RealmList realmGet$traits();
    void realmSet$ability(String ability);
    void realmSet$key(String key);
    void realmSet$modifiers(RealmList modifiers);
    void realmSet$name(String name);
    void realmSet$owned(boolean owned);
    void realmSet$proficiency(String proficiency);
    void realmSet$size(String size);
    void realmSet$speed(int speed);
    void realmSet$traits(RealmList traits);
}
