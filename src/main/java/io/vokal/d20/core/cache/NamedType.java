/*
 * Wraps a name and a value, both required to be non-null, together with the wall-clock time in
 * milliseconds when the pair was made; component1 and component2 return the same fields as the
 * getters, for destructuring.
 */
package io.vokal.d20.core.cache;

import kotlin.jvm.internal.Intrinsics;

public class NamedType {
    private String name;

    private Object value;

    private final long createdAt;

    public NamedType(String name, Object obj) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(obj, "obj");
        this.name = name;
        this.value = obj;
        this.createdAt = System.currentTimeMillis();
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    public final String component1() {
        return this.name;
    }

    public final Object component2() {
        return this.value;
    }
}
