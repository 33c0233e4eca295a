package io.vokal.d20.core.model.player;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class PlayerManager$Companion {
   private static final KProperty[] $$delegatedProperties;

   @NotNull
   public final PlayerManager getInstance() {
      Lazy delegate = PlayerManager.instance$delegate;
      KProperty property = $$delegatedProperties[0];
      return (PlayerManager)delegate.getValue();
   }

   private PlayerManager$Companion() {
   }

   public PlayerManager$Companion(DefaultConstructorMarker marker) {
      this();
   }

   static {
      // Metadata for the delegated "instance" property. The descriptor string must match
      // getInstance's signature.
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerManager$Companion.class), "instance", "getInstance()Lio/vokal/d20/core/model/player/PlayerManager;"))};
      $$delegatedProperties = properties;
   }
}
