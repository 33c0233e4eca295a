// Stand-in for Realm's RealmObject: the base of every model; a managed one knows its store.
package io.realm;

import rx.Observable;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object, null while it is unmanaged. Transient, so Gson leaves it out. */
    transient RealmStore store;

    /** Queries complete at once, so an object is always loaded. */
    public boolean isLoaded() {
        return true;
    }

    /** Emits this object now and after every change to its store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> Observable<E> asObservable() {
        if (store == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        E self = (E) this;
        return store.observe(() -> self);
    }

    /** Deletes this object from its store and unlinks it from every list and link there. */
    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Only managed objects can be deleted from a Realm");
        }
        // Unlike Realm, no open write transaction is required here.
        store.delete(this);
    }

    public void removeFromRealm() {
        deleteFromRealm();
    }
}
