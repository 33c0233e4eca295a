// Stand-in for Realm's generated CurrencyRealmProxy: a managed Currency; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Currency;

import java.util.Map;

import org.json.JSONObject;

public class CurrencyRealmProxy extends Currency implements io.realm.internal.RealmObjectProxy {
    public CurrencyRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Currency a(BaseRealm realm, Currency object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static Currency a(Currency object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Currency a(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Currency.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.ColumnInfo b(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String a() {
        return "class_Currency";
    }
}
