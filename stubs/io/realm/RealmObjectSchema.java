// Stand-in for Realm's RealmObjectSchema: one class of a DynamicRealm, its fields, primary key and nullable fields, and its objects, changed as D20Migration calls.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject object);
    }

    /** A field's type: a value class (String, int, boolean), or the class it links to, one object or a list of them. */
    static final class Column {
        final Class<?> type;
        final RealmObjectSchema link;
        final boolean list;

        Column(Class<?> type, RealmObjectSchema link, boolean list) {
            this.type = type;
            this.link = link;
            this.list = list;
        }

        /** The value a new object holds. */
        Object empty() {
            if (list) {
                return new RealmList<DynamicRealmObject>();
            }
            return type == Integer.TYPE ? (Object) 0 : type == Boolean.TYPE ? (Object) false : null;
        }
    }

    final RealmSchema schema;
    String name;
    final Map<String, Column> fields = new LinkedHashMap<String, Column>();
    final Set<String> nullable = new HashSet<String>();
    String primaryKey;
    final List<DynamicRealmObject> rows = new ArrayList<DynamicRealmObject>();

    RealmObjectSchema(RealmSchema schema, String name) {
        this.schema = schema;
        this.name = name;
    }

    Column column(String field) {
        Column column = fields.get(field);
        if (column == null) {
            throw new IllegalArgumentException("Field '" + field + "' does not exist in '" + name + "'");
        }
        return column;
    }

    /** Adds a field; every object gets its empty value. */
    RealmObjectSchema add(String field, Column column, boolean canBeNull) {
        if (fields.containsKey(field)) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + field);
        }
        fields.put(field, column);
        if (canBeNull) {
            nullable.add(field);
        }
        for (DynamicRealmObject row : rows) {
            row.values.put(field, column.empty());
        }
        return this;
    }

    /**
     * Accepts any class and any field name, while Realm's addField throws IllegalArgumentException
     * for an unsupported field type or an empty or overlong name.
     */
    public RealmObjectSchema addField(String field, Class<?> type, FieldAttribute... attributes) {
        List<FieldAttribute> given = Arrays.asList(attributes);
        add(field, new Column(type, null, false), !type.isPrimitive() && !given.contains(FieldAttribute.REQUIRED));
        if (given.contains(FieldAttribute.INDEXED)) {
            addIndex(field);
        }
        return given.contains(FieldAttribute.PRIMARY_KEY) ? addPrimaryKey(field) : this;
    }

    public RealmObjectSchema addRealmObjectField(String field, RealmObjectSchema schema) {
        return add(field, new Column(null, schema, false), true);
    }

    public RealmObjectSchema addRealmListField(String field, RealmObjectSchema schema) {
        return add(field, new Column(null, schema, true), false);
    }

    public RealmObjectSchema removeField(String field) {
        column(field);
        fields.remove(field);
        nullable.remove(field);
        if (field.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject row : rows) {
            row.values.remove(field);
        }
        return this;
    }

    public boolean hasField(String field) {
        return fields.containsKey(field);
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(name + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    /**
     * Only checks that the field exists; Realm's addIndex also builds a search index and throws
     * IllegalStateException when the field already has one.
     */
    public RealmObjectSchema addIndex(String field) {
        column(field);
        return this;
    }

    /** A field made required turns its null strings into empty ones. */
    public RealmObjectSchema setNullable(String field, boolean canBeNull) {
        column(field);
        if (canBeNull) {
            nullable.add(field);
        } else if (nullable.remove(field)) {
            for (DynamicRealmObject row : rows) {
                row.values.putIfAbsent(field, "");
            }
        }
        return this;
    }

    /** The field's values must be unique. */
    public RealmObjectSchema addPrimaryKey(String field) {
        column(field);
        if (primaryKey != null) {
            throw new IllegalStateException(name + " already has a primary key: " + primaryKey);
        }
        Set<Object> seen = new HashSet<Object>();
        for (DynamicRealmObject row : rows) {
            if (!seen.add(row.values.get(field))) {
                throw new IllegalArgumentException("Field \"" + field + "\" cannot be a primary key, it already contains duplicate values: " + row.values.get(field));
            }
        }
        primaryKey = field;
        return this;
    }

    public boolean isNullable(String field) {
        column(field);
        return nullable.contains(field);
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<String>(fields.keySet());
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new ArrayList<DynamicRealmObject>(rows)) {
            function.apply(row);
        }
        return this;
    }

    public RealmObjectSchema renameField(String oldName, String newName) {
        column(oldName);
        if (fields.containsKey(newName)) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + newName);
        }
        Map<String, Column> renamed = new LinkedHashMap<String, Column>();
        fields.forEach((field, column) -> renamed.put(field.equals(oldName) ? newName : field, column));
        fields.clear();
        fields.putAll(renamed);
        if (nullable.remove(oldName)) {
            nullable.add(newName);
        }
        if (oldName.equals(primaryKey)) {
            primaryKey = newName;
        }
        for (DynamicRealmObject row : rows) {
            row.values.put(newName, row.values.remove(oldName));
        }
        return this;
    }
}
