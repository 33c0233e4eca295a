// Stand-in for Realm's generated ClassFeatureRealmProxyInterface: the ClassFeature accessors a proxy overrides.
package io.realm;

public interface ClassFeatureRealmProxyInterface {
    String realmGet$description();
    String realmGet$key();
    /**
     * Raw RealmList; Realm's generated interface gives the element type.
     */
    RealmList realmGet$modifiers();
    String realmGet$name();
    String realmGet$optional();
    String realmGet$proficiency();
    void realmSet$description(String description);
    void realmSet$key(String key);
    void realmSet$modifiers(RealmList modifiers);
    void realmSet$name(String name);
    void realmSet$optional(String optional);
    void realmSet$proficiency(String proficiency);
}
