package io.vokal.d20.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Ref;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Gzip helper that works on in-memory byte arrays.
 */
public final class GzipKt {
  /**
   * Decompresses the whole gzip payload at once. Bad or truncated input throws IOException,
   * including from the GZIPInputStream constructor, which reads the header.
   */
  public static final byte[] decompress(byte[] compressed) throws IOException {
    Intrinsics.checkNotNullParameter(compressed, "compressed");
    GZIPInputStream input = new GZIPInputStream(new ByteArrayInputStream(compressed));
    Ref.ObjectRef<byte[]> result = new Ref.ObjectRef<>();
    // Starts empty, so the result is never null once reading succeeds.
    result.element = new byte[0];
    Closeable closeable = input;
    try {
      result.element = ByteStreamsKt.readBytes(input);

    }
    catch (Exception e) {
      // close quietly, then rethrow the original failure
      try {
        closeable.close();
      } catch (Exception closeError) {
      }
      throw e;
    }
    catch (Throwable e) {
      closeable.close();
      throw e;
    }
    // Closed on success too, after the read has finished.
    closeable.close();
    return result.element;
  }
}
