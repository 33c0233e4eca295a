// Stand-in for Realm's generated HitDiceRealmProxy: a managed HitDice; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.HitDice;

import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this one does not implement HitDiceRealmProxyInterface.
 */
public class HitDiceRealmProxy extends HitDice implements io.realm.internal.RealmObjectProxy {
    public HitDiceRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static HitDice copyOrUpdate(BaseRealm realm, HitDice object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static HitDice createDetachedCopy(HitDice object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static HitDice createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, HitDice.class, json, update);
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
        return "class_HitDice";
    }
}
