/*
 * Supplies the lazily created Realm of CreateBackgroundActivity, opened with D20Config's
 * configuration for that activity; invoke runs only on the first getRealm.
 */
package io.vokal.d20.core.activity;


import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RealmFactory extends Lambda implements Function0 {
   final CreateBackgroundActivity activity;

   RealmFactory(CreateBackgroundActivity activity) {
      super(0);
      this.activity = activity;
   }

   public final Realm createRealm() {
      return Realm.getInstance(D20Config.Companion.getInstance(this.activity));
   }

   public Object invoke() {
      return this.createRealm();
   }
}
