// Stand-in: obfuscated Kotlin stdlib name (kotlin.collections.CollectionsKt); hands on to the real functions (the $default masks are unused).
package c.a;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class g {
    private g() {}

    @SafeVarargs
    public static <T> List<T> a(T... elements) { return CollectionsKt.mutableListOf(elements); }

    public static <T> String a(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, (mask & 8) != 0 ? -1 : limit, truncated == null ? "..." : truncated, transform);
    }
}
