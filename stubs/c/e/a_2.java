// Stand-in: obfuscated Kotlin stdlib name (kotlin.io.ByteStreamsKt); hands on to the real readBytes.
package c.e;

import java.io.InputStream;

public final class a_2 {
    private a_2() {}

    /** readBytes$default: the size hint and mask are unused. */
    public static byte[] a(InputStream input, int estimatedSize, int mask, Object marker) {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }
}
