package io.vokal.d20.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.vokal.d20.events.Event;

import java.util.HashMap;

/**
 * Deserializes an Event by looking up the object's "name" string in a registry filled through
 * registerType.
 */
public final class EventAdapter implements JsonDeserializer<Event> {

  /**
   * Maps each "name" value to the class to decode into. Keys are unique because registerType
   * rejects duplicates.
   */
  private final HashMap<String, Class<?>> typeMap = new HashMap<>();

  /**
   * The JSON must be an object with a string "name" member. If the member is missing, reading it
   * fails before the lookup.
   */
  public Event deserializeEvent(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
    final JsonObject obj = json.getAsJsonObject();
    Class type = typeMap.get(obj.get("name").getAsString());
    // An unregistered type falls back to String.class rather than failing here. The decoded value
    // is then returned as an Event.
    if (type == null) type = String.class;
    Event event = context.deserialize(obj, type);
    Intrinsics.checkNotNullExpressionValue(event, "context.deserialize(obj, type)");
    return event;
  }

  /**
   * Registration is write-once per key. A second mapping for the same key throws, and the first
   * mapping stays in place.
   */
  public final void registerType(kotlin.Pair<String, ? extends Class<?>> mapping) {
    Intrinsics.checkNotNullParameter(mapping, "mapping");
    if (typeMap.containsKey(mapping.getFirst())) {
      throw new IllegalStateException("EventAdapter already contains a type with key \"" + mapping.getFirst() + "\"");
    }
    typeMap.put(mapping.getFirst(), mapping.getSecond());
  }

  /**
   * Gson entry point. It delegates so the decoding logic lives in one method.
   */
  @Override
  public Event deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
    return this.deserializeEvent(json, typeOfT, context);
  }
}
