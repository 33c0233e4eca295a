// Stand-in for Realm's internal Util: getOriginalModelClass under its obfuscated name a.
package io.realm.internal;

import io.realm.bu;

public class Util {
    @SuppressWarnings("unchecked")
    public static Class<? extends bu> a(Class<? extends bu> clazz) {
        return l.class.isAssignableFrom(clazz) ? (Class<? extends bu>) clazz.getSuperclass() : clazz;
    }
}
