/*
 * Opens the Realm for ClassDetailsActivity's lazy property using the app's D20Config. invoke runs
 * once through the lazy, and the activity closes the instance in onDestroy.
 */
package io.vokal.d20.core.activity;


import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RealmInitializer extends Lambda implements Function0 {
  final ClassDetailsActivity activity;

  RealmInitializer(ClassDetailsActivity activity) {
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
