// Stand-in for Realm's generated MultiClassRealmProxy: a managed MultiClass; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.MultiClass;

import java.util.Map;

import org.json.JSONObject;

public class MultiClassRealmProxy extends MultiClass implements io.realm.internal.l {
    public MultiClassRealmProxy(io.realm.internal.b_2 columnInfo) {
    }

    public static MultiClass a(bj realm, MultiClass object, boolean update, Map<bu, io.realm.internal.l> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static MultiClass a(MultiClass object, int currentDepth, int maxDepth, Map<bu, io.realm.internal.m<bu>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static MultiClass a(bj realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, MultiClass.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.b_2 b(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.b_2();
    }

    public static String a() {
        return "class_MultiClass";
    }
}
