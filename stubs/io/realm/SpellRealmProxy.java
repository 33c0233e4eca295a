// Stand-in for Realm's generated SpellRealmProxy: a managed Spell; its primary key is name. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Spell;

import java.util.Map;

import org.json.JSONObject;

/**
 * A Spell's stored match is found by scanning every stored Spell's name, and validateTable ignores
 * sharedRealm, unlike Realm's generated proxy, which validates the table.
 */
public class SpellRealmProxy extends Spell implements io.realm.internal.RealmObjectProxy {
    public SpellRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Spell copyOrUpdate(BaseRealm realm, Spell object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "name");
    }

    public static Spell createDetachedCopy(Spell object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Spell createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Spell.class, json, update);
    }

    public static io.realm.internal.Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(getTableName());
    }

    public static io.realm.internal.ColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String getTableName() {
        return "class_Spell";
    }
}
