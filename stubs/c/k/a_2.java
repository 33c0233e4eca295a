// Stand-in: obfuscated Kotlin stdlib name (kotlin.text.CharsKt); hands on to the real isWhitespace.
package c.k;

public final class a_2 {
    private a_2() {}

    public static boolean a(char c) { return kotlin.text.CharsKt.isWhitespace(c); }
}
