/*
 * Supplies the realm from D20Config.getMemoryRealm, in which CreateClassActivity keeps its draft
 * class until Next saves it; lazy runs invoke on the first getMemoryRealm.
 */
package io.vokal.d20.core.activity;


import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MemoryRealmFactory extends Lambda implements Function0 {
   final CreateClassActivity activity;

   MemoryRealmFactory(CreateClassActivity activity) {
      super(0);
      this.activity = activity;
   }

   public final Realm createMemoryRealm() {
      return D20Config.Companion.getMemoryRealm(this.activity);
   }

   public Object invoke() {
      return this.createMemoryRealm();
   }
}
