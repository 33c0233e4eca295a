// Stand-in for Realm's generated NoteRealmProxyInterface: the Note accessors a proxy overrides.
package io.realm;

public interface NoteRealmProxyInterface {
    String realmGet$description();
    String realmGet$key();
    String realmGet$title();
    void realmSet$description(String value);
    void realmSet$key(String value);
    void realmSet$title(String value);
}
