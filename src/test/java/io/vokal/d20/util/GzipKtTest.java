/*
 * Checks that GzipKt.decompress turns a stream written by GZIPOutputStream back into the exact
 * bytes of a small JSON message, and that it throws IOException when given those bytes without
 * gzip framing.
 */
package io.vokal.d20.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipKtTest {
    @Test
    public void decompressRestoresTheGameMastersPayloadAndRefusesGarbage() throws IOException {
        byte[] payload = "{\"type\":\"player_hp\",\"hp\":12}".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Closing the stream writes the gzip trailer, so packed holds a complete stream only after
        // this block ends.
        try (GZIPOutputStream out = new GZIPOutputStream(packed)) {
            out.write(payload);
        }
        assertArrayEquals(payload, GzipKt.decompress(packed.toByteArray()));
        try {
            GzipKt.decompress(payload);
            fail("plain bytes are not a gzip payload");
        } catch (IOException expected) {
        }
    }
}
