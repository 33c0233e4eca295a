/*
 * Decompresses a whole gzip byte array in memory and returns the inflated bytes; the stream is
 * closed on the success path and on both failure paths before the error is rethrown.
 */
package io.vokal.d20.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class GzipKt {
  public static final byte[] decompress(byte[] compressed) throws IOException {
    Intrinsics.checkNotNullParameter(compressed, "compressed");
    // The constructor reads the gzip header, so input without a valid header throws an IOException
    // here, before the try block starts.
    GZIPInputStream input = new GZIPInputStream(new ByteArrayInputStream(compressed));
    byte[] result = new byte[0];
    try {
      result = ByteStreamsKt.readBytes(input);

    }
    catch (Exception e) {
      // close quietly, then rethrow the original failure
      try {
        input.close();
      } catch (Exception closeError) {
      }
      throw e;
    }
    catch (Throwable e) {
      input.close();
      throw e;
    }
    input.close();
    return result;
  }
}
