// Stand-in for Realm's RealmObjectProxy: marks a managed object, an instance of an XxxRealmProxy.
package io.realm.internal;

/**
 * Declares no realmGet$proxyState, unlike Realm's interface, which every proxy implements.
 */
public interface RealmObjectProxy {
    /** A detached copy and the depth it was made at. */
    class CacheData<T> {
        public int minDepth;
        public final T object;

        public CacheData(int minDepth, T object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
