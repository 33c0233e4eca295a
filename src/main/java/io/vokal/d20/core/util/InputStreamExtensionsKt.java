/*
 * Skips whitespace in a buffered stream and returns the next character without consuming it.
 */
package io.vokal.d20.core.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.io.BufferedInputStream;

public final class InputStreamExtensionsKt {
    public static final char peekNonWhitespace(BufferedInputStream $receiver) {
        try {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            char next = ' ';
            boolean found = false;

            while(!found) {
                // mark and reset put the byte back, so the peeked character stays in the stream;
                // whitespace is then removed by a second read.
                $receiver.mark(1);
                next = (char)$receiver.read();
                $receiver.reset();
                if (CharsKt.isWhitespace(next)) {
                    $receiver.read();
                } else {
                    found = true;
                }
            }

            return next;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
