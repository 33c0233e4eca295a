// Stand-in for Realm's generated PlayerClassRealmProxyInterface: the PlayerClass accessors a proxy overrides.
package io.realm;

public interface PlayerClassRealmProxyInterface {
    int realmGet$hitDice();
    String realmGet$key();
    /**
     * Raw RealmList; Realm's generated interface gives the element type.
     */
    RealmList realmGet$levels();
    String realmGet$name();
    boolean realmGet$owned();
    String realmGet$proficiency();
    String realmGet$spellAbility();
    void realmSet$hitDice(int hitDice);
    void realmSet$key(String key);
    void realmSet$levels(RealmList levels);
    void realmSet$name(String name);
    void realmSet$owned(boolean owned);
    void realmSet$proficiency(String proficiency);
    void realmSet$spellAbility(String spellAbility);
}
