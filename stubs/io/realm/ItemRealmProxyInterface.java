// Stand-in for Realm's generated ItemRealmProxyInterface: the Item accessors a proxy overrides.
package io.realm;

public interface ItemRealmProxyInterface {
    int realmGet$ac();
    boolean realmGet$custom();
    String realmGet$description();
    String realmGet$dmg1();
    String realmGet$dmg2();
    String realmGet$dmgType();
    String realmGet$equipped();
    String realmGet$key();
    /**
     * Raw RealmList; Realm's generated interface gives the element type.
     */
    RealmList realmGet$modifiers();
    String realmGet$name();
    boolean realmGet$owned();
    String realmGet$property();
    int realmGet$quantity();
    String realmGet$range();
    String realmGet$stealth();
    String realmGet$strength();
    String realmGet$type();
    String realmGet$weight();
    void realmSet$ac(int value);
    void realmSet$custom(boolean value);
    void realmSet$description(String value);
    void realmSet$dmg1(String value);
    void realmSet$dmg2(String value);
    void realmSet$dmgType(String value);
    void realmSet$equipped(String value);
    void realmSet$key(String value);
    void realmSet$modifiers(RealmList value);
    void realmSet$name(String value);
    void realmSet$owned(boolean value);
    void realmSet$property(String value);
    void realmSet$quantity(int value);
    void realmSet$range(String value);
    void realmSet$stealth(String value);
    void realmSet$strength(String value);
    void realmSet$type(String value);
    void realmSet$weight(String value);
}
