// Stand-in for Realm's DynamicRealmObject: an object of a DynamicRealm, its values by field name; links are other DynamicRealmObjects and RealmLists of them.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    final RealmObjectSchema schema;
    final Map<String, Object> values = new HashMap<String, Object>();

    DynamicRealmObject(RealmObjectSchema schema) {
        this.schema = schema;
        schema.fields.forEach((field, column) -> values.put(field, column.empty()));
        schema.rows.add(this);
    }

    Object get(String field) {
        schema.column(field);
        return values.get(field);
    }

    public void set(String field, Object value) {
        schema.column(field);
        values.put(field, value);
    }

    /**
     * Unlike set, this does not check the field name, while Realm's setList rejects a field the
     * class lacks.
     */
    public void setList(String field, RealmList<?> list) {
        values.put(field, list);
    }

    public void setObject(String field, DynamicRealmObject value) {
        set(field, value);
    }

    public void setInt(String field, int value) {
        set(field, value);
    }

    public void setString(String field, String value) {
        set(field, value);
    }

    public void setBoolean(String field, boolean value) {
        set(field, value);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String field) {
        return (RealmList<DynamicRealmObject>) get(field);
    }

    public int getInt(String field) {
        return ((Number) get(field)).intValue();
    }

    public boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public DynamicRealmObject getObject(String field) {
        return (DynamicRealmObject) get(field);
    }

    public boolean isNull(String field) {
        return get(field) == null;
    }

    /** Deletes this object from its class and unlinks it from every link and list of the realm. */
    @Override
    public void deleteFromRealm() {
        schema.rows.remove(this);
        for (RealmObjectSchema other : schema.schema.classes.values()) {
            for (DynamicRealmObject row : other.rows) {
                row.values.replaceAll((field, value) -> value == this ? null : value);
                row.values.values().forEach(v -> {
                    if (v instanceof RealmList) {
                        ((RealmList<?>) v).items.removeIf(item -> item == this);
                    }
                });
            }
        }
    }
}
