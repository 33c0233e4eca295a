// Stand-in for Realm's RealmList: a list of models; a managed one copies each unmanaged object added to it into its store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<E>();
    /** The store of the object that holds this list, null while unmanaged. */
    transient RealmStore store;

    public RealmList() {
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    /** A query over this list's elements. */
    public RealmQuery<E> where() {
        return new RealmQuery<E>(store, () -> items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E object) {
        return items.set(index, adopt(object));
    }

    @Override
    public void add(int index, E object) {
        // Unlike Realm, null is accepted and no write transaction is required.
        items.add(index, adopt(object));
        modCount++;
    }

    @Override
    public E remove(int index) {
        modCount++;
        return items.remove(index);
    }

    private E adopt(E object) {
        return store == null ? object : store.adopt(object);
    }
}
