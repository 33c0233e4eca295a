package io.realm.internal.modules;

import io.realm.bj;
import io.realm.bu;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.e_2;
import io.realm.internal.l;
import io.realm.internal.m;
import io.realm.internal.n;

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
public class CompositeMediator extends n {

    private final Map<Class<? extends bu>, n> mediators;

    public CompositeMediator(n... modules) {
        Map<Class<? extends bu>, n> mutableModules = new HashMap<Class<? extends bu>, n>();

        if (modules != null) {
            for (n module : modules) {
                for (Class<? extends bu> clazz : module.a()) {
                    mutableModules.put(clazz, module);
                }
            }
        }

        this.mediators = Collections.unmodifiableMap(mutableModules);
    }

    private n getMediator(Class<? extends bu> clazz) {
        n module = mediators.get(clazz);
        if (module == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    @Override
    public <E extends bu> E a(bj realm, E obj, boolean update, Map<bu, l> cache) {
        Class clazz = Util.a(obj.getClass());
        return getMediator(clazz).a(realm, obj, update, cache);
    }

    @Override
    public <E extends bu> E a(E realmObject, int maxDepth, Map<bu, m<bu>> cache) {
        Class clazz = Util.a(realmObject.getClass());
        return getMediator(clazz).a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, bj realm, JSONObject json, boolean update)
            throws JSONException {
        return getMediator(clazz).a(clazz, realm, json, update);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, io.realm.internal.b_2 columnInfo) {
        return getMediator(clazz).a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends bu> clazz, e_2 sharedRealm) {
        return getMediator(clazz).a(clazz, sharedRealm);
    }

    @Override
    public String a(Class<? extends bu> clazz) {
        return getMediator(clazz).a(clazz);
    }

    @Override
    public Set<Class<? extends bu>> a() {
        return mediators.keySet();
    }

    @Override
    public io.realm.internal.b_2 b(Class<? extends bu> clazz, e_2 sharedRealm) {
        return getMediator(clazz).b(clazz, sharedRealm);
    }

    @Override
    public boolean b() {
        for (Map.Entry<Class<? extends bu>, n> entry : mediators.entrySet()) {
            if (!entry.getValue().b()) {
                return false;
            }
        }
        return true;
    }
}
