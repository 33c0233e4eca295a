// Stand-in for Realm's generated SkillRealmProxy: a managed Skill; it has no primary key. Every operation hands on to RealmStore.
package io.realm;

import io.vokal.d20.core.model.Skill;

import java.util.Map;

import org.json.JSONObject;

/**
 * The constructor drops columnInfo and validateTable ignores sharedRealm, returning empty column
 * info, unlike Realm's generated proxy, which checks the table against Skill.
 */
public class SkillRealmProxy extends Skill implements io.realm.internal.RealmObjectProxy {
    public SkillRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    }

    public static Skill copyOrUpdate(BaseRealm realm, Skill object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, update, cache, null);
    }

    public static Skill createDetachedCopy(Skill object, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmStore.detach(object, currentDepth, maxDepth, cache);
    }

    public static Skill createOrUpdateUsingJsonObject(BaseRealm realm, JSONObject json, boolean update) {
        return RealmStore.fromJson(realm, Skill.class, json, update);
    }

    public static io.realm.internal.Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.Table(getTableName());
    }

    public static io.realm.internal.ColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        return new io.realm.internal.ColumnInfo();
    }

    public static String getTableName() {
        return "class_Skill";
    }
}
