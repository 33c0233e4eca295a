// Stand-in for Realm's generated CounterRealmProxy: a managed Counter; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Counter;

import java.util.Map;

import org.json.JSONObject;

public class CounterRealmProxy extends Counter implements io.realm.internal.RealmObjectProxy {
    public CounterRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Counter a(BaseRealm realm, Counter object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Counter a(Counter object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Counter a(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Counter.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.ColumnInfo b(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String a() {
        return "class_Counter";
    }
}
