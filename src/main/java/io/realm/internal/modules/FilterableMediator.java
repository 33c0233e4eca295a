/*
 * Restricts a delegate mediator to a chosen subset of its model classes. The constructor keeps
 * only the requested classes that the delegate actually declares. Each per-class method then calls
 * checkSchemaHasClass, which throws IllegalArgumentException for anything outside that subset, and
 * otherwise forwards unchanged to the delegate. getModelClasses reports the subset, while
 * transformerApplied asks the delegate.
 */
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
    /**
     * Always a subset of the delegate's model classes, fixed at construction.
     */
    private final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * allowedClasses must be non-null whenever delegate is non-null, because it is iterated.
     * Requested classes the delegate lacks are dropped silently: requesting A and Z from a
     * delegate with A and B gives the set {A}.
     */
    public FilterableMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.originalMediator = delegate;

        Set<Class<? extends RealmModel>> filteredSet = new HashSet<Class<? extends RealmModel>>();
        // With a null delegate the set stays empty, so every checked method throws before
        // originalMediator is dereferenced.
        if (delegate != null) {
            Set<Class<? extends RealmModel>> delegateClasses = delegate.getModelClasses();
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
    public <E extends RealmModel> E copyOrUpdate(BaseRealm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The check uses the model class derived from the runtime class, which matches how the set
        // is keyed.
        checkSchemaHasClass(Util.getOriginalModelClass(obj.getClass()));
        return originalMediator.copyOrUpdate(realm, obj, update, cache);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        checkSchemaHasClass(Util.getOriginalModelClass(realmObject.getClass()));
        return originalMediator.createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(
            Class<E> clazz, BaseRealm realm, JSONObject json, boolean update) throws JSONException {
        checkSchemaHasClass(clazz);
        return originalMediator.createOrUpdateUsingJsonObject(clazz, realm, json, update);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        checkSchemaHasClass(clazz);
        return originalMediator.newInstance(clazz, columnInfo);
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        checkSchemaHasClass(clazz);
        return originalMediator.createTable(clazz, sharedRealm);
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        return originalMediator.getTableName(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    public io.realm.internal.ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        checkSchemaHasClass(clazz);
        return originalMediator.validateTable(clazz, sharedRealm);
    }

    @Override
    public boolean transformerApplied() {
        // A null delegate counts as transformed.
        return (originalMediator == null)
                ? true
                : originalMediator.transformerApplied();
    }
}
