package io.realm.internal.modules;

import io.realm.BaseRealm;
import io.realm.RealmModel;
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

public class FilterableMediator extends RealmProxyMediator {
    private final RealmProxyMediator originalMediator;
    private final Set<Class<? extends RealmModel>> allowedClasses;

    public FilterableMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.originalMediator = delegate;

        Set<Class<? extends RealmModel>> filteredSet = new HashSet<Class<? extends RealmModel>>();
        if (delegate != null) {
            Set<Class<? extends RealmModel>> delegateClasses = delegate.a();
            for (Class<? extends RealmModel> allowedClass : allowedClasses) {
                if (delegateClasses.contains(allowedClass)) {
                    filteredSet.add(allowedClass);
                }
            }
        }
        this.allowedClasses = Collections.unmodifiableSet(filteredSet);
    }

    private void checkSchemaHasClass(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends RealmModel> E a(BaseRealm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        checkSchemaHasClass(Util.getOriginalModelClass(obj.getClass()));
        return originalMediator.a(realm, obj, update, cache);
    }

    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        checkSchemaHasClass(Util.getOriginalModelClass(realmObject.getClass()));
        return originalMediator.a(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends RealmModel> E a(
            Class<E> clazz, BaseRealm realm, JSONObject json, boolean update) throws JSONException {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz, realm, json, update);
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz, columnInfo);
    }

    @Override
    public Table a(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz, sharedRealm);
    }

    @Override
    public String a(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        return originalMediator.a(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> a() {
        return allowedClasses;
    }

    @Override
    public io.realm.internal.ColumnInfo b(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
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
