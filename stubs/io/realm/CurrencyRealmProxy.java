// Stand-in for Realm's generated CurrencyRealmProxy: a managed Currency; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Currency;

import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this one does not implement CurrencyRealmProxyInterface.
 */
public class CurrencyRealmProxy extends Currency implements io.realm.internal.RealmObjectProxy {
    public CurrencyRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Currency copyOrUpdate(BaseRealm realm, Currency object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static Currency createDetachedCopy(Currency object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Currency createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Currency.class, json, update);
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
        return "class_Currency";
    }
}
