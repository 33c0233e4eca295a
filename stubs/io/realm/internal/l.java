// Stand-in for Realm's RealmObjectProxy (obfuscated io.realm.internal.l): marks a managed object, an instance of an XxxRealmProxy.
package io.realm.internal;

public interface l {
}
