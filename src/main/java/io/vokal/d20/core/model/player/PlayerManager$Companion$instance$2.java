package io.vokal.d20.core.model.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Lazy initializer for Companion.instance. It only forwards to the holder class, so one stateless
 * INSTANCE serves every call.
 */
final class PlayerManager$Companion$instance$2 extends Lambda<PlayerManager> implements Function0<PlayerManager> {
   public static final PlayerManager$Companion$instance$2 INSTANCE = new PlayerManager$Companion$instance$2();

   PlayerManager$Companion$instance$2() {
      super(0);
   }

   @NotNull
   @Override
   public final PlayerManager invoke() {
      return PlayerManager$Singleton.INSTANCE.getINSTANCE();
   }
}
