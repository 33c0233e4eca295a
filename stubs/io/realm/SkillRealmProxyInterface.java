// Stand-in for Realm's generated SkillRealmProxyInterface: the Skill accessors a proxy overrides.
package io.realm;

public interface SkillRealmProxyInterface {
    boolean realmGet$expertise();
    String realmGet$name();
    boolean realmGet$proficient();
    void realmSet$expertise(boolean expertise);
    void realmSet$name(String name);
    void realmSet$proficient(boolean proficient);
}
