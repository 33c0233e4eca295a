// Stand-in for Realm's DynamicRealm, the migration's view of a stored schema and its objects by class name.
package io.realm;

import java.util.List;
import java.util.Objects;

public class DynamicRealm {
    final RealmSchema schema = new RealmSchema();

    private RealmObjectSchema schemaOf(String className) {
        RealmObjectSchema found = schema.get(className);
        if (found == null) {
            throw new IllegalArgumentException("Class does not exist: " + className);
        }
        return found;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * No primary-key check here, unlike Realm, which refuses this overload for a class that has a
     * primary key.
     */
    public DynamicRealmObject createObject(String className) {
        return new DynamicRealmObject(schemaOf(className));
    }

    /** An object with the given primary key value; a stored value is refused. */
    public DynamicRealmObject createObject(String className, Object primaryKey) {
        RealmObjectSchema objectSchema = schemaOf(className);
        String field = objectSchema.primaryKey;
        if (field == null) {
            throw new IllegalStateException(className + " does not have a primary key");
        }
        for (DynamicRealmObject row : objectSchema.rows) {
            if (Objects.equals(row.values.get(field), primaryKey)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
            }
        }
        DynamicRealmObject created = new DynamicRealmObject(objectSchema);
        created.values.put(field, primaryKey);
        return created;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        List<DynamicRealmObject> rows = schemaOf(className).rows;
        return new RealmQuery<DynamicRealmObject>(null, () -> rows);
    }
}
