// Stand-in for Realm's RealmResults: the live, sortable results of a query; they reflect later writes to the store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import rx.Observable;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final Supplier<List<E>> query;
    private String[] sortFields = new String[0];
    private Sort[] sortOrders = new Sort[0];
    private List<E> rows;
    private int seenVersion;

    RealmResults(RealmStore store, Supplier<List<E>> query) {
        this.store = store;
        this.query = query;
    }

    /** Runs the query again when the store has changed since the last run, or may be changing now. */
    private List<E> rows() {
        if (rows == null || store == null || store.transactions > 0 || seenVersion != store.version) {
            List<E> fresh = new ArrayList<E>(query.get());
            Comparator<Object> order = null;
            for (int i = 0; i < sortFields.length; i++) {
                String field = sortFields[i];
                Comparator<Object> next = (x, y) -> compare(RealmStore.read(x, field), RealmStore.read(y, field));
                if (i < sortOrders.length && sortOrders[i] == Sort.DESCENDING) {
                    next = next.reversed();
                }
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) {
                fresh.sort(order);
            }
            rows = fresh;
            seenVersion = store == null ? 0 : store.version;
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        return ((Comparable) x).compareTo(y);
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Deletes the object at index from the store. */
    @Override
    public E remove(int index) {
        E object = rows().get(index);
        ((RealmObject) object).deleteFromRealm();
        return object;
    }

    /** Sorts these results in place, ascending by field, and returns them. */
    public RealmResults<E> sort(String field) {
        return sort(new String[] {field}, new Sort[] {Sort.ASCENDING});
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        sortFields = fields;
        sortOrders = orders;
        rows = null;
        return this;
    }

    /** Queries complete at once. */
    public boolean isLoaded() {
        return true;
    }

    /** Emits these results now and after every change to the store. */
    public Observable<RealmResults<E>> asObservable() {
        return store.observe(() -> this);
    }
}
