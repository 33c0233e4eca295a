/*
 * Tells Gson to skip fields whose declared type is RealmModel, and never skips a whole class; a
 * static block builds the single instance stored in INSTANCE.
 */
package io.vokal.d20.core.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.RealmModel;

public final class RealmExclusionStrategy implements ExclusionStrategy {
    public static RealmExclusionStrategy INSTANCE = null;

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Intrinsics.checkNotNullParameter(f, "f");
        // equals matches only a field declared exactly as RealmModel, so a field typed as a class
        // that implements it is kept.
        return f.getDeclaredClass().equals(RealmModel.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return false;
    }

    private RealmExclusionStrategy() {
        INSTANCE = this;
    }

    static {
        new RealmExclusionStrategy();
    }
}
