// Stand-in for Realm's RealmObjectProxy.CacheData (obfuscated io.realm.internal.m): a detached copy and the depth it was made at.
package io.realm.internal;

public class m<T> {
    public int a;
    public final T b;

    public m(int minDepth, T object) {
        this.a = minDepth;
        this.b = object;
    }
}
