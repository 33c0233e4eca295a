// Stand-in for Realm's RealmSchema: the classes of a DynamicRealm by name, as D20Migration gets, creates and renames them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps classes only in an in-memory map, in insertion order, unlike Realm, whose schema reads and
 * changes the Realm's own tables.
 */
public class RealmSchema {
    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<String, RealmObjectSchema>();

    /** Null when absent. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema created = new RealmObjectSchema(this, className);
        classes.put(className, created);
        return created;
    }

    public RealmObjectSchema rename(String oldName, String newName) {
        if (classes.containsKey(newName)) {
            throw new IllegalArgumentException(newName + " cannot be used: it already exists");
        }
        RealmObjectSchema renamed = classes.remove(oldName);
        if (renamed == null) {
            throw new IllegalArgumentException(oldName + " does not exist");
        }
        renamed.name = newName;
        classes.put(newName, renamed);
        return renamed;
    }
}
