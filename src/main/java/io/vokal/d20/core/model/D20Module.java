/*
 * Realm module passed to both configurations in D20Config.
 */
package io.vokal.d20.core.model;

import io.realm.annotations.RealmModule;

@RealmModule
public final class D20Module {
}
