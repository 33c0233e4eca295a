// Stand-in for RealmList under its obfuscated name bs: the list operations called by their short names; RealmList extends it.
package io.realm;

import java.util.AbstractList;

public abstract class bs<E> extends AbstractList<E> {
    /** add; takes any model so that a RealmList of DynamicRealmObject accepts a RealmObject. */
    @SuppressWarnings("unchecked")
    public boolean a(bu object) {
        return add((E) object);
    }

    /** get. */
    public E b(int index) {
        return get(index);
    }

    /** set. */
    public E b(int index, E object) {
        return set(index, object);
    }
}
