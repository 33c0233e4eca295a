// Stand-in for Realm's generated SpellSlotRealmProxy: a managed SpellSlot; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.SpellSlot;

import java.util.Map;

import org.json.JSONObject;

/**
 * initTable ignores sharedRealm and builds its Table from the table name alone, unlike Realm's
 * generated proxy, which creates SpellSlot's columns in the shared Realm.
 */
public class SpellSlotRealmProxy extends SpellSlot implements io.realm.internal.RealmObjectProxy {
    public SpellSlotRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static SpellSlot copyOrUpdate(BaseRealm realm, SpellSlot object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static SpellSlot createDetachedCopy(SpellSlot object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static SpellSlot createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, SpellSlot.class, json, update);
    }

    public static io.realm.internal.Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(getTableName());
    }

    public static io.realm.internal.ColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String getTableName() {
        return "class_SpellSlot";
    }
}
