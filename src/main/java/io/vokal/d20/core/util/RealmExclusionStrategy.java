package io.vokal.d20.core.util;

import c.f.b.j;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.bu;

/**
 * Singleton. The static block runs the private constructor, which publishes INSTANCE.
 */
public final class RealmExclusionStrategy implements ExclusionStrategy {
    public static RealmExclusionStrategy INSTANCE = null;

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        j.b(f, "f");
        return f.getDeclaredClass().equals(bu.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        j.b(clazz, "clazz");
        // Whole classes are never skipped, so filtering is per field only.
        return false;
    }

    private RealmExclusionStrategy() {
        INSTANCE = (RealmExclusionStrategy)this;
    }

    static {
        new RealmExclusionStrategy();
    }
}
