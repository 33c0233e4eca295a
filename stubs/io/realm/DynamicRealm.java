// Stand-in for Realm's DynamicRealm, the migration's view of an older schema: the members D20Migration calls; migration runs come in a later issue.
package io.realm;

public class DynamicRealm {
    static UnsupportedOperationException notYet() {
        return new UnsupportedOperationException("Schema migration is not available in the in-memory store");
    }

    /** getSchema. */
    public RealmSchema l() {
        throw notYet();
    }

    /** createObject. */
    public DynamicRealmObject a(String className) {
        throw notYet();
    }

    public DynamicRealmObject createObject(String className, Object primaryKey) {
        throw notYet();
    }

    /** where. */
    public RealmQuery<DynamicRealmObject> b(String className) {
        throw notYet();
    }
}
