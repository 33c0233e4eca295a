package io.realm.internal.modules;

import io.realm.bj;
import io.realm.bu;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.e_2;
import io.realm.internal.l;
import io.realm.internal.m;
import io.realm.internal.n;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterableMediator extends n {
    private final n originalMediator;
    private final Set<Class<? extends bu>> allowedClasses;

    public FilterableMediator(n delegate, Collection<Class<? extends bu>> allowedClasses) {
        this.originalMediator = delegate;

        Set<Class<? extends bu>> filteredSet = new HashSet<Class<? extends bu>>();
        if (delegate != null) {
            Set<Class<? extends bu>> delegateClasses = delegate.a();
            for (Class<? extends bu> allowedClass : allowedClasses) {
                if (delegateClasses.contains(allowedClass)) {
                    filteredSet.add(allowedClass);
                }
            }
        }
        this.allowedClasses = Collections.unmodifiableSet(filteredSet);
    }

    private void checkSchemaHasClass(Class<? extends bu> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends bu> E a(bj realm, E obj, boolean update, Map<bu, l> cache) {
        checkSchemaHasClass(Util.a(obj.getClass()));
        return originalMediator.a(realm, obj, update, cache);
    }

    @Override
    public <E extends bu> E a(E realmObject, int maxDepth, Map<bu, m<bu>> cache) {
        checkSchemaHasClass(Util.a(realmObject.getClass()));
        return originalMediator.a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends bu> E a(
            Class<E> clazz, bj realm, JSONObject json, boolean update) throws JSONException {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz, realm, json, update);
    }

    @Override
    public <E extends bu> E a(Class<E> clazz, io.realm.internal.b_2 columnInfo) {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends bu> clazz, e_2 sharedRealm) {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz, sharedRealm);
    }

    @Override
    public String a(Class<? extends bu> clazz) {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz);
    }

    @Override
    public Set<Class<? extends bu>> a() {
        return allowedClasses;
    }

    @Override
    public io.realm.internal.b_2 b(Class<? extends bu> clazz, e_2 sharedRealm) {
        checkSchemaHasClass(clazz);
        return originalMediator.b(clazz, sharedRealm);
    }

    @Override
    public boolean b() {
        return (originalMediator == null)
                ? true
                : originalMediator.b();
    }
}
