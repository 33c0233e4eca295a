// Stand-in for RealmQuery under its obfuscated name bz: the members the code calls on bz-typed values; RealmQuery implements them.
package io.realm;

public abstract class bz<E> {
    /** equalTo. */
    public abstract bz<E> a(String field, String value);

    /** count. */
    public abstract long b();

    /** findAll. */
    public abstract RealmResults<E> c();

    /** findFirst. */
    public abstract E e();
}
