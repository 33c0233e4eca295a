package io.vokal.d20.core.model

import io.realm.Realm

/** A screen that owns an open Realm its fragments and listeners share. */
interface RealmHolder {
    /**
     * A Realm is bound to the thread that opened it, so use this instance only on that thread.
     */
    val realm: Realm
}
