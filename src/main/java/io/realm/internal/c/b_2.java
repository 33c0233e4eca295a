package io.realm.internal.c;

import io.realm.BaseRealm;
import io.realm.bu;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.SharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends RealmProxyMediator {
    private final RealmProxyMediator a;
    private final Set<Class<? extends bu>> b;

    public b_2(RealmProxyMediator delegate, Collection<Class<? extends bu>> allowedClasses) {
        this.a = delegate;

        Set<Class<? extends bu>> filteredSet = new HashSet<Class<? extends bu>>();
        if (delegate != null) {
            Set<Class<? extends bu>> delegateClasses = delegate.a();
            for (Class<? extends bu> allowedClass : allowedClasses) {
                if (delegateClasses.contains(allowedClass)) {
                    filteredSet.add(allowedClass);
                }
            }
        }
        this.b = Collections.unmodifiableSet(filteredSet);
    }

    private void d(Class<? extends bu> clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends bu> E a(BaseRealm realm, E obj, boolean update, Map<bu, RealmObjectProxy> cache) {
        d(Util.getOriginalModelClass(obj.getClass()));
        return a.a(realm, obj, update, cache);
    }

    @Override
    public <E extends bu> E a(E realmObject, int maxDepth, Map<bu, CacheData<bu>> cache) {
        d(Util.getOriginalModelClass(realmObject.getClass()));
        return a.a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends bu> E a(
            Class<E> clazz, BaseRealm realm, JSONObject json, boolean update) throws JSONException {
        d(clazz);
        return a.a(clazz, realm, json, update);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        d(clazz);
        return a.a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends bu> clazz, SharedRealm sharedRealm) {
        d(clazz);
        return a.a(clazz, sharedRealm);
    }

    @Override
    public String a(Class<? extends bu> clazz) {
        d(clazz);
        return a.a(clazz);
    }

    @Override
    public Set<Class<? extends bu>> a() {
        return b;
    }

    @Override
    public io.realm.internal.ColumnInfo b(Class<? extends bu> clazz, SharedRealm sharedRealm) {
        d(clazz);
        return a.b(clazz, sharedRealm);
    }

    @Override
    public boolean b() {
        return (a == null)
                ? true
                : a.b();
    }
}
