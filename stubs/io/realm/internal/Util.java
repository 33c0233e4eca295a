// Stand-in for Realm's internal Util: getOriginalModelClass.
package io.realm.internal;

import io.realm.bu;

public class Util {
    @SuppressWarnings("unchecked")
    public static Class<? extends bu> getOriginalModelClass(Class<? extends bu> clazz) {
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? (Class<? extends bu>) clazz.getSuperclass() : clazz;
    }
}
