// Stand-in: obfuscated Kotlin stdlib name (kotlin.LazyKt); hands on to the real lazy.
package c;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class c_2 {
    private c_2() {}

    public static <T> b_2<T> a(c.f.a.a_2<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new b_2<T>() {
            @Override public T getValue() { return lazy.getValue(); }

            @Override public boolean isInitialized() { return lazy.isInitialized(); }
        };
    }
}
