package io.vokal.d20.core.model.participants;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ParticipantAdapter$Companion {
   private ParticipantAdapter$Companion() {
   }

   public ParticipantAdapter$Companion(DefaultConstructorMarker marker) {
      this();
   }

   @NotNull
   public final Participant convert(@NotNull Gson gson, @NotNull String str) {
      Intrinsics.checkParameterIsNotNull(gson, "gson");
      Intrinsics.checkParameterIsNotNull(str, "str");
      Participant participant = (Participant)gson.fromJson(str, Participant.class);
      // Throws instead of returning null when fromJson produces nothing.
      Intrinsics.checkExpressionValueIsNotNull(participant, "gson.fromJson(str, Participant::class.java)");
      return participant;
   }
}
