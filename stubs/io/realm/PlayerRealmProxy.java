// Stand-in for Realm's generated PlayerRealmProxy: a managed Player; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Player;

import java.util.Map;

import org.json.JSONObject;

public class PlayerRealmProxy extends Player implements io.realm.internal.RealmObjectProxy {
    public PlayerRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Player a(BaseRealm realm, Player object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Player a(Player object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Player a(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Player.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.ColumnInfo b(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String a() {
        return "class_Player";
    }
}
