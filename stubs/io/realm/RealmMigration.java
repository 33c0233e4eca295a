// Stand-in for Realm's RealmMigration: upgrades an older on-disk schema.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
