// Stand-in for Realm's RealmSchema: the members D20Migration calls; migration runs come in a later issue.
package io.realm;

public class RealmSchema {
    /** get; null when absent. */
    public RealmObjectSchema a(String className) {
        throw DynamicRealm.notYet();
    }

    /** create. */
    public RealmObjectSchema b(String className) {
        throw DynamicRealm.notYet();
    }

    public RealmObjectSchema rename(String oldName, String newName) {
        throw DynamicRealm.notYet();
    }
}
