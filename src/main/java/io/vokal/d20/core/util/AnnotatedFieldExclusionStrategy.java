package io.vokal.d20.core.util;

import c.f.b.j;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Singleton, published to INSTANCE by the static block.
 */
public final class AnnotatedFieldExclusionStrategy implements ExclusionStrategy {
    public static AnnotatedFieldExclusionStrategy INSTANCE = null;

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        j.b(f, "f");
        // Skips fields marked with JsonExclude or passing the name check against "$delegate".
        return f.getAnnotation(JsonExclude.class) != null || c.k.f.a(f.getName(), "$delegate", false, 2, null);
    }

    @Override
    public boolean shouldSkipClass(Class<?> type) {
        j.b(type, "type");
        // Whole classes are never skipped.
        return false;
    }

    private AnnotatedFieldExclusionStrategy() {
        INSTANCE = (AnnotatedFieldExclusionStrategy)this;
    }

    static {
        new AnnotatedFieldExclusionStrategy();
    }
}
