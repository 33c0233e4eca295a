// Stand-in for Realm: a handle on the store of its configuration, shared by every Realm opened on it.
package io.realm;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;

public class Realm extends BaseRealm implements Closeable {
    final RealmStore store;
    private boolean closed;

    Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.of(configuration));
    }

    public interface Transaction extends bk {
        void execute(Realm realm);

        @Override
        default void execute(BaseRealm realm) {
            execute((Realm) realm);
        }
    }

    /** executeTransaction for a bk, as NewCharacterClickListener calls it; observers hear of it once it ends. */
    public void a(bk transaction) {
        write(() -> {
            transaction.execute(this);
            return null;
        });
    }

    /** Runs a write as one transaction: observers hear of it once, when the outermost one ends. */
    private <T> T write(Supplier<T> writer) {
        store.transactions++;
        try {
            return writer.get();
        } finally {
            store.transactions--;
            store.changed();
        }
    }

    /** Runs the transaction; observers hear of it once it ends. */
    @Override
    public void executeTransaction(Transaction transaction) {
        // An exception is not rolled back here, unlike Realm, which cancels the transaction before
        // rethrowing.
        a(transaction);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> table = store.table(clazz);
        return new RealmQuery<E>(store, () -> table);
    }

    /** where, as NewCharacterClickListener calls it. */
    public <E extends RealmModel> RealmQuery<E> b(Class<E> clazz) {
        return where(clazz);
    }

    /** A managed deep copy; an object whose primary key is already stored is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return write(() -> store.mediator.copyOrUpdate(this, object, false, new HashMap<RealmModel, io.realm.internal.RealmObjectProxy>()));
    }

    /** A managed deep copy that replaces the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return write(() -> store.mediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, io.realm.internal.RealmObjectProxy>()));
    }

    /** An unmanaged deep copy of a managed object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        RealmStore.checkManaged(object);
        return store.mediator.createDetachedCopy(object, Integer.MAX_VALUE, new HashMap<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>>());
    }

    /** copyFromRealm of every object, sharing one copy of each object they link to. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>>();
        List<E> copies = new ArrayList<E>();
        for (E object : objects) {
            RealmStore.checkManaged(object);
            copies.add(store.mediator.createDetachedCopy(object, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    /** Stores every object of a JSON array, links included. */
    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        try {
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            store.transactions++;
            try {
                for (int i = 0; i < array.length(); i++) {
                    store.mediator.createOrUpdateUsingJsonObject(clazz, this, array.getJSONObject(i), false);
                }
            } finally {
                store.transactions--;
                store.changed();
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to read JSON", e);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Runs without a transaction here, where Realm throws IllegalStateException outside a write
     * transaction.
     */
    public void deleteAll() {
        store.deleteAll();
    }

    @Override
    public void close() {
        // Only sets the flag; later calls still work, where Realm throws IllegalStateException on
        // a closed instance.
        closed = true;
    }
}
