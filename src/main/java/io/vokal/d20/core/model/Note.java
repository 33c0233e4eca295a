/*
 * Stores one player note as a Realm object with key, title and description. Every public getter
 * and setter goes through the matching realmGet$ or realmSet$ method, which reads or writes the
 * field directly; Realm's proxy overrides these methods when the object is managed. The masked
 * constructor supplies empty defaults, and the no-argument constructor Realm needs goes through
 * it.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.NoteRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Realm-stored note a player writes: a title and a free-text description. The key is
 * title:timeMillis, set by whoever creates it.
 */
public class Note extends RealmObject implements NoteRealmProxyInterface {
    private String key;
    private String title;
    private String description;

    /**
     * Stores the three values as given, nulls included.
     */
    public Note(String key, String title, String description) {
        this.key = key;
        this.title = title;
        this.description = description;
    }

    public Note() {
        // Mask 7 sets bits 1, 2 and 4, so key, title and description each start empty instead of
        // null.
        this(null, null, null, 7, null);
    }

    // Each bit set in mask replaces the matching argument with an empty string.
    public Note(String key, String title, String description, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : description);
    }

    /**
     * Getters and setters delegate to realmGet$ and realmSet$ so that a managed note reads and
     * writes its stored row through the proxy.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * These accessors from NoteRealmProxyInterface touch the fields plainly, with no checks.
     */
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        key = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }
}
