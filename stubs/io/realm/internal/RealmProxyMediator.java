// Stand-in for Realm's RealmProxyMediator: the schema a module's mediator implements.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no insert, insertOrUpdate or createUsingJsonStream, which Realm's mediator also
 * requires.
 */
public abstract class RealmProxyMediator {
    /** A managed copy of obj in realm, upserting by primary key when update is set. */
    public abstract <E extends RealmModel> E copyOrUpdate(BaseRealm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache);

    /** An unmanaged deep copy of a managed obj, at most maxDepth links deep. */
    public abstract <E extends RealmModel> E createDetachedCopy(E obj, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, BaseRealm realm, JSONObject json, boolean update) throws JSONException;

    /** A new managed (proxy) object. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo);

    public abstract Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm);

    public abstract String getTableName(Class<? extends RealmModel> clazz);

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm);

    public abstract boolean transformerApplied();

    protected static void checkClass(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    protected static RuntimeException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
