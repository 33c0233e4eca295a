// Stand-in for RealmQuery under its obfuscated name bz: the members the code calls on bz-typed values; RealmQuery implements them.
package io.realm;

public abstract class bz<E> {
    /** equalTo. */
    public abstract bz<E> a(String field, String value);

    /** count. */
    public abstract long b();

    /** findFirst. */
    public abstract E e();
}
