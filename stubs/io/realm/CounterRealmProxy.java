// Stand-in for Realm's generated CounterRealmProxy: a managed Counter; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Counter;

import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this one does not implement CounterRealmProxyInterface.
 */
public class CounterRealmProxy extends Counter implements io.realm.internal.RealmObjectProxy {
    public CounterRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Counter copyOrUpdate(BaseRealm realm, Counter object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Counter createDetachedCopy(Counter object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Counter createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Counter.class, json, update);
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
        return "class_Counter";
    }
}
