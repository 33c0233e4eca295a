/*
 * Opens the Realm for CombatModifierActivity's lazy property using D20Config, when getRealm is
 * first called. The activity closes this Realm in onDestroy, and PlayerLazyInitializer queries
 * through it.
 */
package io.vokal.d20.core.activity;


import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RealmLazyInitializer extends Lambda implements Function0 {
  final CombatModifierActivity activity;

  RealmLazyInitializer(CombatModifierActivity activity) {
    super(0);
    this.activity = activity;
  }

  public final Realm createRealm() {
    return Realm.getInstance(D20Config.Companion.getInstance(this.activity));
  }

  @Override
  public Object invoke() {
    return this.createRealm();
  }
}
