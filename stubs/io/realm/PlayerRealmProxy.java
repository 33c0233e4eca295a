// Stand-in for Realm's generated PlayerRealmProxy: a managed Player; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Player;

import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this one implements no PlayerRealmProxyInterface.
 */
public class PlayerRealmProxy extends Player implements io.realm.internal.RealmObjectProxy {
    public PlayerRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Player copyOrUpdate(BaseRealm realm, Player object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Player createDetachedCopy(Player object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Player createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Player.class, json, update);
    }

    public static io.realm.internal.Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(getTableName());
    }

    /**
     * Validates nothing; Realm throws RealmMigrationNeededException for a missing or mismatched
     * table.
     */
    public static io.realm.internal.ColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String getTableName() {
        return "class_Player";
    }
}
