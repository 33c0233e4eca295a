// Stand-in for Realm's generated MultiClassRealmProxy: a managed MultiClass; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.MultiClass;

import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this one does not implement MultiClassRealmProxyInterface.
 */
public class MultiClassRealmProxy extends MultiClass implements io.realm.internal.RealmObjectProxy {
    public MultiClassRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static MultiClass copyOrUpdate(BaseRealm realm, MultiClass object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static MultiClass createDetachedCopy(MultiClass object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static MultiClass createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, MultiClass.class, json, update);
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
        return "class_MultiClass";
    }
}
