// Stand-in for Realm's DynamicRealmObject: the members D20Migration and MigrationHelpersKt call; migration runs come in a later issue.
package io.realm;

public class DynamicRealmObject extends RealmObject {
    public void set(String field, Object value) {
        throw DynamicRealm.notYet();
    }

    /** set. */
    public void a(String field, Object value) {
        set(field, value);
    }

    public void setList(String field, RealmList<?> list) {
        throw DynamicRealm.notYet();
    }

    public void setObject(String field, DynamicRealmObject value) {
        throw DynamicRealm.notYet();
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
        throw DynamicRealm.notYet();
    }

    /** getString. */
    public String d(String field) {
        return getString(field);
    }

    public RealmList<DynamicRealmObject> getList(String field) {
        throw DynamicRealm.notYet();
    }

    /** getList. */
    @SuppressWarnings("rawtypes")
    public RealmList f(String field) {
        return getList(field);
    }

    /** getInt. */
    public int b(String field) {
        throw DynamicRealm.notYet();
    }

    /** getBoolean. */
    public boolean a(String field) {
        throw DynamicRealm.notYet();
    }

    /** getObject. */
    public DynamicRealmObject e(String field) {
        throw DynamicRealm.notYet();
    }

    /** isNull. */
    public boolean g(String field) {
        throw DynamicRealm.notYet();
    }
}
