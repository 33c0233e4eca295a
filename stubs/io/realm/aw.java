// Stand-in for Realm's generated NoteRealmProxyInterface (obfuscated aw): the Note accessors a proxy overrides.
package io.realm;

public interface aw {
    String realmGet$description();
    String realmGet$key();
    String realmGet$title();
    void realmSet$description(String value);
    void realmSet$key(String value);
    void realmSet$title(String value);
}
