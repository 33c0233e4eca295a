package io.vokal.d20.core.model.player;

import org.jetbrains.annotations.NotNull;

/**
 * Holder class. JVM class initialization creates the manager exactly once, on first access, with
 * no extra locking.
 */
final class PlayerManager$Singleton {
   @NotNull
   public static PlayerManager$Singleton INSTANCE = null;
   private static PlayerManager managerInstance = null;

   @NotNull
   public final PlayerManager getINSTANCE() {
      return managerInstance;
   }

   private PlayerManager$Singleton() {
      // INSTANCE is set before the manager is built, so getINSTANCE is reachable as soon as static
      // init completes.
      INSTANCE = (PlayerManager$Singleton)this;
      managerInstance = new PlayerManager(null);
   }

   static {
      new PlayerManager$Singleton();
   }
}
