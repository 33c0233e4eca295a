/*
 * Tells Gson to leave out fields marked with JsonExclude and fields whose name ends in
 * "$delegate"; it never skips a whole class.
 */
package io.vokal.d20.core.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class AnnotatedFieldExclusionStrategy implements ExclusionStrategy {
    public static AnnotatedFieldExclusionStrategy INSTANCE = null;

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Intrinsics.checkNotNullParameter(f, "f");
        // The name test is case-sensitive, so a field named "x$Delegate" is kept.
        return f.getAnnotation(JsonExclude.class) != null || StringsKt.endsWith(f.getName(), "$delegate", false);
    }

    @Override
    public boolean shouldSkipClass(Class<?> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return false;
    }

    private AnnotatedFieldExclusionStrategy() {
        INSTANCE = this;
    }

    static {
        // The static block builds the single instance, and the private constructor stores it in
        // INSTANCE.
        new AnnotatedFieldExclusionStrategy();
    }
}
