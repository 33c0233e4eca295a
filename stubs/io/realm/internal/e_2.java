// Stand-in for Realm's SharedRealm (obfuscated io.realm.internal.e_2): the in-memory store has no native handle.
package io.realm.internal;

public class e_2 {
}
