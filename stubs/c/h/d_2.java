// Stand-in: obfuscated Kotlin stdlib name (kotlin.ranges.IntRange, a final class): first and last of a range.
package c.h;

public final class d_2 {
    private final kotlin.ranges.IntRange range;

    d_2(kotlin.ranges.IntRange range) { this.range = range; }

    public int a() { return range.getFirst(); }

    public int b() { return range.getLast(); }
}
