package io.vokal.d20.adapter;

import c.f.b.g;
import c.f.b.j;

import com.google.gson.Gson;

import io.vokal.d20.core.cache.NamedType;

/**
 * Parses a whole JSON string into a NamedType through the supplied Gson. Any NamedType adapter
 * registered on that Gson decides the mapping.
 */
public final class NamedTypeParser {
private NamedTypeParser() {}

/**
 * Extra constructor that takes an unused marker argument and does nothing beyond the private one.
 */
public NamedTypeParser(g constructorMarker) {
    this();
  }

public final NamedType fromJson(Gson gson, String str) {
    j.b(gson, "gson");
    j.b(str, "str");
    NamedType namedType = gson.fromJson(str, NamedType.class);
    j.a(namedType, "gson.fromJson(str, NamedType::class.java)");
    return namedType;
  }
}
