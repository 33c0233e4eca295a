// Stand-in for Realm's RealmObjectSchema: the members D20Migration calls; migration runs come in a later issue.
package io.realm;

import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject object);
    }

    public RealmObjectSchema addField(String field, Class<?> type, FieldAttribute... attributes) {
        throw DynamicRealm.notYet();
    }

    /** addRealmObjectField. */
    public RealmObjectSchema a(String field, RealmObjectSchema schema) {
        throw DynamicRealm.notYet();
    }

    /** addRealmListField. */
    public RealmObjectSchema b(String field, RealmObjectSchema schema) {
        throw DynamicRealm.notYet();
    }

    /** removeField. */
    public RealmObjectSchema a(String field) {
        throw DynamicRealm.notYet();
    }

    /** hasField. */
    public boolean b(String field) {
        throw DynamicRealm.notYet();
    }

    /** removePrimaryKey. */
    public RealmObjectSchema b() {
        throw DynamicRealm.notYet();
    }

    /** addPrimaryKey. */
    public RealmObjectSchema d(String field) {
        throw DynamicRealm.notYet();
    }

    /** setNullable. */
    public RealmObjectSchema b(String field, boolean nullable) {
        throw DynamicRealm.notYet();
    }

    /** addIndex. */
    public RealmObjectSchema c(String field) {
        throw DynamicRealm.notYet();
    }

    /** isNullable. */
    public boolean f(String field) {
        throw DynamicRealm.notYet();
    }

    /** getFieldNames. */
    public Set<String> c() {
        throw DynamicRealm.notYet();
    }

    public RealmObjectSchema transform(Function function) {
        throw DynamicRealm.notYet();
    }

    public RealmObjectSchema renameField(String oldName, String newName) {
        throw DynamicRealm.notYet();
    }
}
