// Stand-in for Realm's storage core: one object store per configuration name, in memory, saved to its file (RealmFile) for a
// configuration with a file; and the copy helper every XxxRealmProxy hands on to.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.json.JSONObject;

import rx.Observable;
import rx.subscriptions.Subscriptions;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();
    private static final Map<String, Method> GETTERS = new ConcurrentHashMap<String, Method>();
    private static final Gson GSON = new Gson();
    /** Each class's primary key field, as its proxy names it. */
    static final Map<Class<?>, String> PRIMARY_KEYS = new ConcurrentHashMap<Class<?>, String>();

    final RealmProxyMediator mediator;
    /** The Realm the store copies through when no caller's Realm starts the copy (adding to a managed list). */
    private final Realm realm = new Realm(this);
    /** The stored objects by table name, each an XxxRealmProxy. */
    private final Map<String, List<RealmModel>> tables = new LinkedHashMap<String, List<RealmModel>>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();
    /** Counts writes, so that results know when to run their query again. */
    int version;
    int transactions;
    /** The store's file and schema version; no file for an in-memory configuration. */
    File file;
    long schemaVersion;

    private RealmStore(RealmProxyMediator mediator) {
        this.mediator = mediator;
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            tables.put(mediator.getTableName(clazz), new ArrayList<RealmModel>());
        }
    }

    /** The configuration's store; the first one opened in the process reads the configuration's file. */
    static synchronized RealmStore of(RealmConfiguration configuration) {
        // Keyed by name alone, where Realm keys by the file's full path, so same-named files in
        // other directories share one store. A later configuration that differs is not checked,
        // where Realm throws.
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore(configuration.mediator);
            if (!configuration.inMemory) {
                store.file = new File(configuration.directory, configuration.name);
                store.schemaVersion = configuration.schemaVersion;
                RealmFile.open(store, configuration);
            }
            STORES.put(configuration.name, store);
        }
        return store;
    }

    /** Takes the objects of a DynamicRealm: each class's objects become managed models, their links kept. */
    void load(DynamicRealm realm) {
        Map<DynamicRealmObject, Object> loaded = new IdentityHashMap<DynamicRealmObject, Object>();
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            RealmObjectSchema schema = realm.schema.get(clazz.getSimpleName());
            if (schema == null) {
                continue;
            }
            if (schema.primaryKey != null) {
                PRIMARY_KEYS.put(clazz, schema.primaryKey);
            }
            for (DynamicRealmObject row : schema.rows) {
                RealmModel object = mediator.newInstance(clazz, null);
                ((RealmObject) object).store = this;
                tables.get(mediator.getTableName(clazz)).add(object);
                loaded.put(row, object);
            }
        }
        loaded.forEach((row, object) -> {
            for (Field field : fields(object.getClass())) {
                String name = realmName(field);
                if (!row.values.containsKey(name)) {
                    continue;
                }
                Object value = row.values.get(name);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<Object>(this);
                    for (Object item : (RealmList<?>) value) {
                        list.items.add(loaded.get(item));
                    }
                    value = list;
                } else if (value instanceof DynamicRealmObject) {
                    value = loaded.get(value);
                }
                set(field, object, value);
            }
        });
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> table(Class<E> clazz) {
        return (List<E>) tables.get(mediator.getTableName(clazz));
    }

    boolean manages(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).store == this;
    }

    static void checkManaged(Object object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).store == null) {
            throw new IllegalArgumentException("Only managed objects can be copied from a Realm");
        }
    }

    /** A write happened: observers hear of it now, or when the running transaction ends. */
    void changed() {
        version++;
        if (transactions == 0) {
            if (file != null) {
                RealmFile.save(this);
            }
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }

    <T> Observable<T> observe(Supplier<T> value) {
        return Observable.create(subscriber -> {
            Looper looper = Looper.myLooper();
            Runnable emit = () -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value.get());
                }
            };
            // As in Realm, the subscriber hears of a change on the looper of the thread that subscribed.
            Runnable listener = () -> {
                // A subscriber on a thread without a looper hears on the writing thread; Realm
                // refuses listeners there.
                if (looper == null || looper == Looper.myLooper()) {
                    emit.run();
                } else {
                    new Handler(looper).post(emit);
                }
            };
            listeners.add(listener);
            subscriber.add(Subscriptions.create(() -> listeners.remove(listener)));
            emit.run();
        });
    }

    /** An object added to a managed list: stored first when it is not yet, upserted by primary key. */
    @SuppressWarnings("unchecked")
    <E> E adopt(E object) {
        if (!(object instanceof RealmModel) || manages(object)) {
            return object;
        }
        return (E) mediator.copyOrUpdate(realm, (RealmModel) object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    void delete(RealmObject object) {
        table(modelClass(object)).remove(object);
        object.store = null;
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel holder : table) {
                for (Field field : fields(holder.getClass())) {
                    Object value = get(field, holder);
                    if (value == object) {
                        set(field, holder, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(item -> item == object);
                    }
                }
            }
        }
        changed();
    }

    void deleteAll() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                ((RealmObject) object).store = null;
            }
            table.clear();
        }
        changed();
    }

    // The copy helper behind every XxxRealmProxy.

    /**
     * copyOrUpdate: a managed deep copy of object in realm's store. primaryKey names the field that
     * identifies a stored object (null when the class has none): an object with a stored key
     * replaces that object's values when update is set, and is refused otherwise.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(BaseRealm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, String primaryKey) {
        RealmStore store = ((Realm) realm).store;
        if (store.manages(object)) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        Class<E> clazz = (Class<E>) modelClass(object);
        List<E> table = store.table(clazz);
        E target = null;
        if (primaryKey != null) {
            PRIMARY_KEYS.put(clazz, primaryKey);
            Object key = read(object, primaryKey);
            for (E stored : table) {
                if (Objects.equals(read(stored, primaryKey), key)) {
                    target = stored;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = store.mediator.newInstance(clazz, null);
            ((RealmObject) target).store = store;
        }
        cache.put(object, (RealmObjectProxy) target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = store.mediator.copyOrUpdate(realm, (RealmModel) value, update, cache);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<Object>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmModel ? store.mediator.copyOrUpdate(realm, (RealmModel) item, update, cache) : item);
                }
                // An updated object keeps its managed lists, so queries over them stay live.
                Object current = get(field, target);
                RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == store
                        ? (RealmList<Object>) current : new RealmList<Object>(store);
                list.items.clear();
                list.items.addAll(items);
                value = list;
            }
            set(field, target, value);
        }
        if (created) {
            table.add(target);
        }
        store.changed();
        return target;
    }

    /** createDetachedCopy: an unmanaged deep copy, links deeper than maxDepth left out. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (object == null || depth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && cached.minDepth <= depth) {
            return (E) cached.object;
        }
        Class<? extends RealmModel> clazz = modelClass(object);
        E copy;
        try {
            copy = (E) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz, e);
        }
        cache.put(object, new CacheData<RealmModel>(depth, copy));
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = detach((RealmModel) value, depth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                if (depth == maxDepth) {
                    value = null;
                } else {
                    RealmList<Object> list = new RealmList<Object>();
                    for (Object item : (RealmList<?>) value) {
                        list.items.add(item instanceof RealmModel ? detach((RealmModel) item, depth + 1, maxDepth, cache) : item);
                    }
                    value = list;
                }
            }
            set(field, copy, value);
        }
        return copy;
    }

    /** createOrUpdateUsingJsonObject: Gson builds the object graph, which is then stored. */
    static <E extends RealmModel> E fromJson(BaseRealm realm, Class<E> clazz, JSONObject json, boolean update) {
        E object = GSON.fromJson(json.toString(), clazz);
        return ((Realm) realm).store.mediator.copyOrUpdate(realm, object, update, new HashMap<RealmModel, RealmObjectProxy>());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(Object object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    /** A model's stored fields: its own and its model superclasses', up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> found = new ArrayList<Field>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        found.add(field);
                    }
                }
            }
            return found;
        });
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field's Realm name: its Java name without a trailing underscore (int_ is int). */
    static String realmName(Field field) {
        return field.getName().replaceAll("_$", "");
    }

    /** A field's value by its Realm name, through the model's realmGet$ accessor. */
    static Object read(Object object, String field) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).get(field);
        }
        Class<?> clazz = object.getClass();
        Method getter = GETTERS.computeIfAbsent(clazz.getName() + "#" + field, k -> {
            try {
                return clazz.getMethod("realmGet$" + field);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Field '" + field + "' does not exist on " + clazz.getSimpleName(), e);
            }
        });
        try {
            return getter.invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
