/*
 * Routes each realm proxy operation for a model class to whichever of several mediators declared
 * that class. The constructor builds a class-to-mediator map once. Every per-class method finds
 * its mediator through getMediator, which throws IllegalArgumentException for classes outside the
 * map, and passes its arguments on unchanged. Calls that take an object first reduce the
 * instance's runtime class with Util.getOriginalModelClass so it matches the map keys.
 * getModelClasses and transformerApplied answer for the combined set.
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

    /**
     * Read-only after construction; the keys are the union of all the modules' model classes.
     */
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators;

    /**
     * A null array yields an empty map, so every per-class call then throws. Later modules
     * override earlier ones: with modules A and B both declaring class X, X maps to B.
     */
    public CompositeMediator(RealmProxyMediator... modules) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> mutableModules = new HashMap<Class<? extends RealmModel>, RealmProxyMediator>();

        if (modules != null) {
            for (RealmProxyMediator module : modules) {
                for (Class<? extends RealmModel> clazz : module.getModelClasses()) {
                    mutableModules.put(clazz, module);
                }
            }
        }

        // Wrapping makes the map unmodifiable, along with the key set that getModelClasses
        // returns.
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
    public <E extends RealmModel> E copyOrUpdate(BaseRealm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The map is keyed by the classes from getModelClasses, so the instance's runtime class is
        // converted first rather than used as is.
        Class clazz = Util.getOriginalModelClass(obj.getClass());
        return getMediator(clazz).copyOrUpdate(realm, obj, update, cache);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Class clazz = Util.getOriginalModelClass(realmObject.getClass());
        return getMediator(clazz).createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, BaseRealm realm, JSONObject json, boolean update)
            throws JSONException {
        return getMediator(clazz).createOrUpdateUsingJsonObject(clazz, realm, json, update);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        return getMediator(clazz).newInstance(clazz, columnInfo);
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        return getMediator(clazz).createTable(clazz, sharedRealm);
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        return getMediator(clazz).getTableName(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // This is a view of the unmodifiable map, so callers cannot add or remove classes through
        // it.
        return mediators.keySet();
    }

    @Override
    public io.realm.internal.ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        return getMediator(clazz).validateTable(clazz, sharedRealm);
    }

    @Override
    public boolean transformerApplied() {
        // Returns false at the first mediator that reports false. With no mediators the loop is
        // skipped and the result is true. A mediator registered for several classes is asked once
        // per class.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : mediators.entrySet()) {
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }
        return true;
    }
}
