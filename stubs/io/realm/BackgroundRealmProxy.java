// Stand-in for Realm's generated BackgroundRealmProxy: a managed Background; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Background;

import java.util.Map;

import org.json.JSONObject;

public class BackgroundRealmProxy extends Background implements io.realm.internal.RealmObjectProxy {
    public BackgroundRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Background a(BaseRealm realm, Background object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Background a(Background object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Background a(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Background.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.ColumnInfo b(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String a() {
        return "class_Background";
    }
}
