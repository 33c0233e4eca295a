// Stand-in for RealmResults under its obfuscated name ca: a list of query results; RealmResults extends it.
package io.realm;

import java.util.AbstractList;

public abstract class ca<E> extends AbstractList<E> {
    /** get. */
    public E a(int index) {
        return get(index);
    }
}
