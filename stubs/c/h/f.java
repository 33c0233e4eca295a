// Stand-in: obfuscated Kotlin stdlib name (kotlin.ranges.RangesKt); hands on to the real until.
package c.h;

public final class f {
    private f() {}

    public static d_2 b(int from, int to) { return new d_2(kotlin.ranges.RangesKt.until(from, to)); }
}
