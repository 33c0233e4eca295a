// Stand-in: obfuscated Kotlin stdlib name (kotlin.text.StringsKt); hands on to the real functions (the $default masks are unused).
package c.k;

import java.util.List;
import kotlin.text.StringsKt;

public final class f {
    private f() {}

    public static boolean a(CharSequence value) { return StringsKt.isBlank(value); }

    public static boolean a(String value, String suffix, boolean ignoreCase, int mask, Object marker) { return StringsKt.endsWith(value, suffix, ignoreCase); }

    public static List<String> b(CharSequence value, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) { return StringsKt.split(value, delimiters, ignoreCase, limit); }
}
