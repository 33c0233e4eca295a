// Stand-in for Realm's generated CounterRealmProxy: a managed Counter; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Counter;

import java.util.Map;

import org.json.JSONObject;

public class CounterRealmProxy extends Counter implements io.realm.internal.l {
    public CounterRealmProxy(io.realm.internal.b_2 columnInfo) {
    }

    public static Counter a(bj realm, Counter object, boolean update, Map<bu, io.realm.internal.l> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Counter a(Counter object, int currentDepth, int maxDepth, Map<bu, io.realm.internal.m<bu>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Counter a(bj realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Counter.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.b_2 b(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.b_2();
    }

    public static String a() {
        return "class_Counter";
    }
}
