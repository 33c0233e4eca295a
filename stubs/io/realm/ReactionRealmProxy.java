// Stand-in for Realm's generated ReactionRealmProxy: a managed Reaction; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Reaction;

import java.util.Map;

import org.json.JSONObject;

public class ReactionRealmProxy extends Reaction implements io.realm.internal.RealmObjectProxy {
    public ReactionRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Reaction copyOrUpdate(BaseRealm realm, Reaction object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Reaction createDetachedCopy(Reaction object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Reaction createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Reaction.class, json, update);
    }

    public static io.realm.internal.Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(getTableName());
    }

    /**
     * Checks nothing and returns a fresh ColumnInfo, unlike Realm's generated proxy, which throws
     * RealmMigrationNeededException when the table does not match the model.
     */
    public static io.realm.internal.ColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String getTableName() {
        return "class_Reaction";
    }
}
