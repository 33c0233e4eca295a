// Stand-in: short Kotlin stdlib name (kotlin.jvm.internal.Intrinsics); hands on to the real class.
package c.f.b;

import kotlin.jvm.internal.Intrinsics;

public final class j {
    private j() {}

    public static void b(Object value, String parameter) { Intrinsics.checkNotNullParameter(value, parameter); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void a() { Intrinsics.throwNpe(); }
}
