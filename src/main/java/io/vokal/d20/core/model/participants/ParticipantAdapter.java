/*
 * Gson deserializer that builds a concrete class for the Participant interface by reading the
 * object's "type" field: "p" yields PlayerParticipant and "e" yields EnemyParticipant. The
 * companion's convert turns a raw string into a Participant. It relies on this adapter being
 * registered for Participant on the Gson instance it is given.
 */
package io.vokal.d20.core.model.participants;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ParticipantAdapter implements JsonDeserializer<Participant> {

    public static final Companion Companion = new Companion(null);

    @NotNull
    @Override
    public Participant deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The element must be a JSON object with a string "type" member, because getAsJsonObject
        // and getAsString throw on other shapes.
        JsonObject obj = json.getAsJsonObject();
        String type = obj.get("type").getAsString();
        Type concreteType;
        if (type != null) {
            switch (type) {
                case "p":
                    concreteType = PlayerParticipant.class;
                    break;

                case "e":
                    concreteType = EnemyParticipant.class;
                    break;

                default:
                    concreteType = String.class;
                    break;
            }
        }
        else concreteType = String.class;

        // Passing the concrete class rather than Participant lets Gson use its own handling for
        // that class instead of calling this adapter again.
        Participant participant = context.deserialize(obj, concreteType);
        Intrinsics.checkExpressionValueIsNotNull(participant, "context.deserialize(obj, type)");
        return participant;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Participant convert(@NotNull Gson gson, @NotNull String str) {
            Intrinsics.checkParameterIsNotNull(gson, "gson");
            Intrinsics.checkParameterIsNotNull(str, "str");
            // Gson cannot instantiate an interface by itself, so this works only when gson has
            // ParticipantAdapter registered for Participant.
            Participant participant = gson.fromJson(str, Participant.class);
            Intrinsics.checkExpressionValueIsNotNull(participant, "gson.fromJson(str, Participant::class.java)");
            return participant;
        }
    }
}
