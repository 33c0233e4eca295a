// Stand-in: obfuscated Kotlin stdlib name (kotlin.collections.MapsKt); hands on to the real mutableMapOf.
package c.a;

import java.util.Map;

public final class t {
    private t() {}

    public static <K, V> Map<K, V> a() { return kotlin.collections.MapsKt.mutableMapOf(); }
}
