package io.realm.internal.c;

import io.realm.BaseRealm;
import io.realm.bu;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.SharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module that wraps multiple modules together into one. Each class is handled by the module
 * that contains it; if several modules contain the same class, the last one given handles it.
 */
public class a_2 extends RealmProxyMediator {

    private final Map<Class<? extends bu>, RealmProxyMediator> a;

    public a_2(RealmProxyMediator... modules) {
        Map<Class<? extends bu>, RealmProxyMediator> mutableModules = new HashMap<Class<? extends bu>, RealmProxyMediator>();

        if (modules != null) {
            for (RealmProxyMediator module : modules) {
                for (Class<? extends bu> clazz : module.a()) {
                    mutableModules.put(clazz, module);
                }
            }
        }

        this.a = Collections.unmodifiableMap(mutableModules);
    }

    private RealmProxyMediator d(Class<? extends bu> clazz) {
        RealmProxyMediator module = a.get(clazz);
        if (module == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    @Override
    public <E extends bu> E a(BaseRealm realm, E obj, boolean update, Map<bu, RealmObjectProxy> cache) {
        Class clazz = Util.getOriginalModelClass(obj.getClass());
        return d(clazz).a(realm, obj, update, cache);
    }

    @Override
    public <E extends bu> E a(E realmObject, int maxDepth, Map<bu, CacheData<bu>> cache) {
        Class clazz = Util.getOriginalModelClass(realmObject.getClass());
        return d(clazz).a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, BaseRealm realm, JSONObject json, boolean update)
            throws JSONException {
        return d(clazz).a(clazz, realm, json, update);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        return d(clazz).a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends bu> clazz, SharedRealm sharedRealm) {
        return d(clazz).a(clazz, sharedRealm);
    }

    @Override
    public String a(Class<? extends bu> clazz) {
        return d(clazz).a(clazz);
    }

    @Override
    public Set<Class<? extends bu>> a() {
        return a.keySet();
    }

    @Override
    public io.realm.internal.ColumnInfo b(Class<? extends bu> clazz, SharedRealm sharedRealm) {
        return d(clazz).b(clazz, sharedRealm);
    }

    @Override
    public boolean b() {
        for (Map.Entry<Class<? extends bu>, RealmProxyMediator> entry : a.entrySet()) {
            if (!entry.getValue().b()) {
                return false;
            }
        }
        return true;
    }
}
