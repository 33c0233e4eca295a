// Stand-in for Realm's generated SpellRealmProxyInterface: the Spell accessors a proxy overrides.
package io.realm;

public interface SpellRealmProxyInterface {
    String realmGet$classes();
    String realmGet$components();
    String realmGet$description();
    String realmGet$duration();
    int realmGet$level();
    String realmGet$name();
    boolean realmGet$prepared();
    String realmGet$range();
    String realmGet$ritual();
    String realmGet$roll();
    String realmGet$school();
    String realmGet$time();
    void realmSet$classes(String classes);
    void realmSet$components(String components);
    void realmSet$description(String description);
    void realmSet$duration(String duration);
    void realmSet$level(int level);
    void realmSet$name(String name);
    void realmSet$prepared(boolean prepared);
    void realmSet$range(String range);
    void realmSet$ritual(String ritual);
    void realmSet$roll(String roll);
    void realmSet$school(String school);
    void realmSet$time(String time);
}
