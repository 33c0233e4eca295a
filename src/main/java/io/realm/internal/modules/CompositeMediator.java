package io.realm.internal.modules;

import io.realm.BaseRealm;
import io.realm.RealmModel;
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
public class CompositeMediator extends RealmProxyMediator {

    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators;

    public CompositeMediator(RealmProxyMediator... modules) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> mutableModules = new HashMap<Class<? extends RealmModel>, RealmProxyMediator>();

        if (modules != null) {
            for (RealmProxyMediator module : modules) {
                for (Class<? extends RealmModel> clazz : module.a()) {
                    mutableModules.put(clazz, module);
                }
            }
        }

        this.mediators = Collections.unmodifiableMap(mutableModules);
    }

    private RealmProxyMediator getMediator(Class<? extends RealmModel> clazz) {
        RealmProxyMediator module = mediators.get(clazz);
        if (module == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    @Override
    public <E extends RealmModel> E a(BaseRealm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Class clazz = Util.getOriginalModelClass(obj.getClass());
        return getMediator(clazz).a(realm, obj, update, cache);
    }

    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Class clazz = Util.getOriginalModelClass(realmObject.getClass());
        return getMediator(clazz).a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, BaseRealm realm, JSONObject json, boolean update)
            throws JSONException {
        return getMediator(clazz).a(clazz, realm, json, update);
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        return getMediator(clazz).a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        return getMediator(clazz).a(clazz, sharedRealm);
    }

    @Override
    public String a(Class<? extends RealmModel> clazz) {
        return getMediator(clazz).a(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> a() {
        return mediators.keySet();
    }

    @Override
    public io.realm.internal.ColumnInfo b(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        return getMediator(clazz).b(clazz, sharedRealm);
    }

    @Override
    public boolean b() {
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : mediators.entrySet()) {
            if (!entry.getValue().b()) {
                return false;
            }
        }
        return true;
    }
}
