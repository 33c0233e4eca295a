// Stand-in for Realm's generated LegendaryRealmProxy: a managed Legendary; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Legendary;

import java.util.Map;

import org.json.JSONObject;

public class LegendaryRealmProxy extends Legendary implements io.realm.internal.l {
    public LegendaryRealmProxy(io.realm.internal.b_2 columnInfo) {
    }

    public static Legendary a(bj realm, Legendary object, boolean update, Map<bu, io.realm.internal.l> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Legendary a(Legendary object, int currentDepth, int maxDepth, Map<bu, io.realm.internal.m<bu>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Legendary a(bj realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Legendary.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.b_2 b(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.b_2();
    }

    public static String a() {
        return "class_Legendary";
    }
}
