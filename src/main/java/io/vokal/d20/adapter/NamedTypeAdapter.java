/*
 * Turns a JSON object that carries a "name" string and an "obj" value into a NamedType: the
 * inherited deserialize uses readKey to pick the registered type, and deserializeTyped then
 * decodes "obj" as that type.
 */
package io.vokal.d20.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import io.vokal.d20.core.cache.NamedType;

public final class NamedTypeAdapter extends TypedAdapter<String, NamedType> {

  @Override
  public NamedType deserializeTyped(JsonDeserializationContext context, java.lang.reflect.Type type, JsonObject element) {
    String name = element.get("name").getAsString();
    Intrinsics.checkNotNullExpressionValue(name, "element[\"name\"].asString");
    Object obj = context.deserialize(element.get("obj"), type);
    Intrinsics.checkNotNullExpressionValue(obj, "context.deserialize(element[\"obj\"], type)");
    return new NamedType(name, obj);
  }

  @Override
  public String readKey(JsonObject jsonObject) {
    return jsonObject.get("name").getAsString();
  }

  /**
   * Shared parser, built through the marker constructor because the no-argument one is private.
   */
  public static final NamedTypeParser Companion = new NamedTypeParser(null);
}
