// Stand-in for Realm's SharedRealm: the in-memory store has no native handle.
package io.realm.internal;

public class SharedRealm {
}
