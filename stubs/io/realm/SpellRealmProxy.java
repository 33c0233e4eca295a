// Stand-in for Realm's generated SpellRealmProxy: a managed Spell; its primary key is name. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Spell;

import java.util.Map;

import org.json.JSONObject;

public class SpellRealmProxy extends Spell implements io.realm.internal.l {
    public SpellRealmProxy(io.realm.internal.b_2 columnInfo) {
    }

    public static Spell a(bj realm, Spell object, boolean update, Map<bu, io.realm.internal.l> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "name");
    }

    public static Spell a(Spell object, int currentDepth, int maxDepth, Map<bu, io.realm.internal.m<bu>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Spell a(bj realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Spell.class, json, update);
    }

    public static io.realm.internal.Table a(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.Table(a());
    }

    public static io.realm.internal.b_2 b(io.realm.internal.e_2 sharedRealm) {
        return new io.realm.internal.b_2();
    }

    public static String a() {
        return "class_Spell";
    }
}
