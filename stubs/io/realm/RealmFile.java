// Stand-in for Realm's store file: a file configuration's objects and schema version kept as JSON (through Gson);
// links are row numbers, so one object in two lists stays one object. Read into a DynamicRealm, which the
// configuration's migration upgrades when the file is older; written from the typed store.
package io.realm;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmFile {
    private static final Gson GSON = new Gson();
    private static final Map<String, Class<?>> VALUE_TYPES = Map.of("String", String.class, "int", Integer.TYPE, "boolean", Boolean.TYPE);

    /** One class: its primary key, each field's type ("String", "int", "boolean", a class name, "Name[]" for a list) and its objects. */
    static final class Table {
        String primaryKey;
        Map<String, String> fields = new LinkedHashMap<String, String>();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    }

    long version;
    Map<String, Table> classes = new LinkedHashMap<String, Table>();

    /** Loads the file into the store, after the configuration's migration has brought an older file up to its version. */
    static void open(RealmStore store, RealmConfiguration configuration) {
        if (!store.file.exists()) {
            return;
        }
        RealmFile saved;
        try {
            saved = GSON.fromJson(new String(Files.readAllBytes(store.file.toPath()), StandardCharsets.UTF_8), RealmFile.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (saved.version > configuration.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + saved.version + ".");
        }
        DynamicRealm realm = saved.toDynamic();
        if (saved.version < configuration.schemaVersion) {
            // Throws IllegalStateException here, where Realm throws RealmMigrationNeededException
            // when a newer schema version meets no migration.
            if (configuration.migration == null) {
                throw new IllegalStateException("Migration is required from version " + saved.version + " to " + configuration.schemaVersion);
            }
            configuration.migration.migrate(realm, saved.version, configuration.schemaVersion);
        }
        store.load(realm);
        if (saved.version < configuration.schemaVersion) {
            save(store);
        }
    }

    private DynamicRealm toDynamic() {
        DynamicRealm realm = new DynamicRealm();
        RealmSchema schema = realm.schema;
        classes.keySet().forEach(schema::create);
        classes.forEach((name, table) -> {
            RealmObjectSchema objectSchema = schema.get(name);
            table.fields.forEach((field, type) -> {
                boolean list = type.endsWith("[]");
                Class<?> value = VALUE_TYPES.get(type);
                objectSchema.add(field, new RealmObjectSchema.Column(value, value == null ? schema.get(type.replace("[]", "")) : null, list),
                        !list && (value == null || !value.isPrimitive()));
            });
            objectSchema.primaryKey = table.primaryKey;
            table.rows.forEach(row -> new DynamicRealmObject(objectSchema));
        });
        classes.forEach((name, table) -> {
            RealmObjectSchema objectSchema = schema.get(name);
            for (int i = 0; i < table.rows.size(); i++) {
                DynamicRealmObject object = objectSchema.rows.get(i);
                table.rows.get(i).forEach((field, value) -> {
                    RealmObjectSchema.Column column = objectSchema.column(field);
                    if (column.list) {
                        RealmList<DynamicRealmObject> items = new RealmList<DynamicRealmObject>();
                        for (Object row : (List<?>) value) {
                            items.items.add(column.link.rows.get(((Number) row).intValue()));
                        }
                        value = items;
                    } else if (column.link != null) {
                        value = value == null ? null : column.link.rows.get(((Number) value).intValue());
                    } else if (value instanceof Number) {
                        value = ((Number) value).intValue();
                    }
                    object.values.put(field, value);
                });
            }
        });
        return realm;
    }

    /** Writes the store and its schema version. */
    static synchronized void save(RealmStore store) {
        RealmFile file = new RealmFile();
        file.version = store.schemaVersion;
        Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();
        Deque<Object> pending = new ArrayDeque<Object>();
        for (Class<? extends RealmModel> clazz : store.mediator.getModelClasses()) {
            Table table = new Table();
            table.primaryKey = RealmStore.PRIMARY_KEYS.get(clazz);
            for (Field field : RealmStore.fields(clazz)) {
                Class<?> type = field.getType();
                if (RealmList.class.isAssignableFrom(type)) {
                    type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                }
                table.fields.put(RealmStore.realmName(field), type.getSimpleName() + (type != field.getType() ? "[]" : ""));
            }
            file.classes.put(clazz.getSimpleName(), table);
            for (RealmModel object : store.table(clazz)) {
                file.id(object, ids, pending);
            }
        }
        while (!pending.isEmpty()) {
            Object object = pending.poll();
            Map<String, Object> row = file.classes.get(RealmStore.modelClass(object).getSimpleName()).rows.get(ids.get(object));
            for (Field field : RealmStore.fields(object.getClass())) {
                Object value = RealmStore.get(field, object);
                if (value instanceof RealmModel) {
                    value = file.id(value, ids, pending);
                } else if (value instanceof RealmList) {
                    List<Object> items = new ArrayList<Object>();
                    for (Object item : (RealmList<?>) value) {
                        items.add(file.id(item, ids, pending));
                    }
                    value = items;
                }
                row.put(RealmStore.realmName(field), value);
            }
        }
        try {
            store.file.getParentFile().mkdirs();
            Files.write(store.file.toPath(), GSON.toJson(file).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An object's row number in its class, given a row on first sight. */
    private int id(Object object, Map<Object, Integer> ids, Deque<Object> pending) {
        Integer id = ids.get(object);
        if (id == null) {
            List<Map<String, Object>> rows = classes.get(RealmStore.modelClass(object).getSimpleName()).rows;
            id = rows.size();
            rows.add(new LinkedHashMap<String, Object>());
            ids.put(object, id);
            pending.add(object);
        }
        return id;
    }
}
