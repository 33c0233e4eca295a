// Stand-in for Realm's RealmProxyMediator: the schema a module's mediator implements.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RealmProxyMediator {
    /** copyOrUpdate: a managed copy of obj in realm, upserting by primary key when update is set. */
    public abstract <E extends RealmModel> E a(BaseRealm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache);

    /** createDetachedCopy: an unmanaged deep copy of a managed obj, at most maxDepth links deep. */
    public abstract <E extends RealmModel> E a(E obj, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    /** createOrUpdateUsingJsonObject. */
    public abstract <E extends RealmModel> E a(Class<E> clazz, BaseRealm realm, JSONObject json, boolean update) throws JSONException;

    /** newInstance: a new managed (proxy) object. */
    public abstract <E extends RealmModel> E a(Class<E> clazz, ColumnInfo columnInfo);

    /** createTable. */
    public abstract Table a(Class<? extends RealmModel> clazz, SharedRealm sharedRealm);

    /** getTableName. */
    public abstract String a(Class<? extends RealmModel> clazz);

    /** getModelClasses. */
    public abstract Set<Class<? extends RealmModel>> a();

    /** validateTable. */
    public abstract ColumnInfo b(Class<? extends RealmModel> clazz, SharedRealm sharedRealm);

    /** transformerApplied. */
    public abstract boolean b();

    /** checkClass. */
    protected static void b(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /** getMissingProxyClassException. */
    protected static RuntimeException c(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
