// Stand-in for Realm under its obfuscated name bj: the members the code calls on bj-typed values; Realm implements them.
package io.realm;

public abstract class bj {
    /** getInstance. */
    public static bj b(RealmConfiguration configuration) {
        return Realm.getInstance(configuration);
    }

    /** executeTransaction. */
    public abstract void a(bk transaction);

    /** where. */
    public abstract <E extends bu> bz<E> b(Class<E> clazz);

    /** copyToRealmOrUpdate. */
    public abstract <E extends bu> E b(E object);

    /** isClosed. */
    public abstract boolean k();

    /** deleteAll. */
    public abstract void m();

    /** close. */
    public abstract void close();
}
