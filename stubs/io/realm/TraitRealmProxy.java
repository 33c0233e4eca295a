// Stand-in for Realm's generated TraitRealmProxy: a managed Trait; its primary key is key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Trait;

import java.util.Map;

import org.json.JSONObject;

/**
 * createOrUpdateUsingJsonObject turns the whole JSON into a Trait through Gson before upserting by
 * key, unlike Realm's proxy, which reads each field from the JSONObject.
 */
public class TraitRealmProxy extends Trait implements io.realm.internal.RealmObjectProxy {
    public TraitRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Trait copyOrUpdate(BaseRealm realm, Trait object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, "key");
    }

    public static Trait createDetachedCopy(Trait object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Trait createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Trait.class, json, update);
    }

    public static io.realm.internal.Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(getTableName());
    }

    public static io.realm.internal.ColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String getTableName() {
        return "class_Trait";
    }
}
