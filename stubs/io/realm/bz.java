// Stand-in for RealmQuery under its short name bz: findAll by its short name c, as NewCharacterClickListener calls it; RealmQuery extends it.
package io.realm;

public abstract class bz<E> {
    public abstract RealmResults<E> findAll();

    /** findAll. */
    public RealmResults<E> c() {
        return findAll();
    }
}
