package io.vokal.d20.util;

import c.f.b.j;
import c.f.b.t;
import c.i_2;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Gzip helper that works on in-memory byte arrays.
 */
public final class GzipKt {
  /**
   * Decompresses the whole gzip payload at once. Bad or truncated input throws IOException,
   * including from the GZIPInputStream constructor, which reads the header.
   */
  public static final byte[] decompress(byte[] $receiver) throws IOException {
    j.b($receiver, "$receiver");
    GZIPInputStream input = new GZIPInputStream((InputStream) new ByteArrayInputStream($receiver));
    t result = new t();
    // Starts empty, so the result is never null once reading succeeds.
    result.a = new byte[0];
    Closeable closeable = (Closeable) input;
    try {
      GZIPInputStream it = (GZIPInputStream) closeable;
      result.a = c.e.a_2.a((InputStream) input, 0, 1, null);
      i_2 unit = i_2.a;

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
    return (byte[]) result.a;
  }
}
