package io.vokal.d20.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Base for deserializers that choose a concrete type from a key read out of the JSON object.
 */
public abstract class TypedAdapter<K, T> implements JsonDeserializer<T> {

  /**
   * Starts empty; a subclass fills it with the types its keys decode into.
   */
  protected final Map<K,Type> typesByKey = new HashMap<>();

  public abstract T deserializeTyped(JsonDeserializationContext context, java.lang.reflect.Type type, JsonObject element);

  /**
   * Must return a key matching the one used to register the type in typesByKey.
   */
  public abstract K readKey(JsonObject jsonObject);

  @Override
  public T deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
    JsonObject jsonObject = json.getAsJsonObject();
    Type type = typesByKey.get(readKey(jsonObject));
    // A key with no registered type is not decoded: Intrinsics.throwNpe() throws first.
    if (type == null) {
      Intrinsics.throwNpe();
    }

    return deserializeTyped(context,type,jsonObject);

  }
}
