// Stand-in: obfuscated Kotlin stdlib name (kotlin.collections.SetsKt); hands on to the real mutableSetOf.
package c.a;

import java.util.Set;

public final class y {
    private y() {}

    @SafeVarargs
    public static <T> Set<T> a(T... elements) { return kotlin.collections.SetsKt.mutableSetOf(elements); }
}
