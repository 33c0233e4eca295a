// Stand-in for Realm's BaseRealm: the members the code calls on BaseRealm-typed values; Realm implements them.
package io.realm;

public abstract class BaseRealm {
    public static BaseRealm getInstance(RealmConfiguration configuration) {
        return Realm.getInstance(configuration);
    }

    public abstract void executeTransaction(Realm.Transaction transaction);

    public abstract <E extends RealmModel> RealmQuery<E> where(Class<E> clazz);

    public abstract boolean isClosed();

    public abstract void close();
}
