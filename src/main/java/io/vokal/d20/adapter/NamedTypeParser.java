/*
 * Parses a JSON string into a NamedType with whatever deserializer the given Gson has for that
 * class; a null result, as Gson gives for the text null, throws.
 */
package io.vokal.d20.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import io.vokal.d20.core.cache.NamedType;

public final class NamedTypeParser {
private NamedTypeParser() {}

public NamedTypeParser(DefaultConstructorMarker constructorMarker) {
    this();
  }

public final NamedType fromJson(Gson gson, String str) {
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(str, "str");
    NamedType namedType = gson.fromJson(str, NamedType.class);
    Intrinsics.checkNotNullExpressionValue(namedType, "gson.fromJson(str, NamedType::class.java)");
    return namedType;
  }
}
