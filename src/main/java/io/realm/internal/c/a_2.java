package io.realm.internal.c;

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
public class a_2 extends n {

    private final Map<Class<? extends bu>, n> a;

    public a_2(n... modules) {
        Map<Class<? extends bu>, n> mutableModules = new HashMap<Class<? extends bu>, n>();

        if (modules != null) {
            for (n module : modules) {
                for (Class<? extends bu> clazz : module.a()) {
                    mutableModules.put(clazz, module);
                }
            }
        }

        this.a = Collections.unmodifiableMap(mutableModules);
    }

    private n d(Class<? extends bu> clazz) {
        n module = a.get(clazz);
        if (module == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    @Override
    public <E extends bu> E a(bj realm, E obj, boolean update, Map<bu, l> cache) {
        Class clazz = Util.a(obj.getClass());
        return d(clazz).a(realm, obj, update, cache);
    }

    @Override
    public <E extends bu> E a(E realmObject, int maxDepth, Map<bu, m<bu>> cache) {
        Class clazz = Util.a(realmObject.getClass());
        return d(clazz).a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, bj realm, JSONObject json, boolean update)
            throws JSONException {
        return d(clazz).a(clazz, realm, json, update);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, io.realm.internal.b_2 columnInfo) {
        return d(clazz).a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends bu> clazz, e_2 sharedRealm) {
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
    public io.realm.internal.b_2 b(Class<? extends bu> clazz, e_2 sharedRealm) {
        return d(clazz).b(clazz, sharedRealm);
    }

    @Override
    public boolean b() {
        for (Map.Entry<Class<? extends bu>, n> entry : a.entrySet()) {
            if (!entry.getValue().b()) {
                return false;
            }
        }
        return true;
    }
}
