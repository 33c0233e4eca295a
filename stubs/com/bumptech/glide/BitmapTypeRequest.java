// Stand-in: Glide 3 bitmap request transcoded to JPEG bytes (asBitmap().toBytes()) for a target.
package com.bumptech.glide;

import android.graphics.Bitmap;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import java.io.ByteArrayOutputStream;

public class BitmapTypeRequest {
  private static final GlideAnimation<Object> NO_ANIMATION = new GlideAnimation<Object>() {};
  private final DrawableTypeRequest source;

  BitmapTypeRequest(DrawableTypeRequest source) {
    this.source = source;
  }

  public BitmapTypeRequest toBytes() {
    return this;
  }

  /** Decodes, scales down to fit the target's size, and hands the JPEG bytes to the target. */
  public void into(SimpleTarget<byte[]> target) {
    // Decoded on the calling thread in this stub; Glide 3 decodes in the background.
    Bitmap bitmap = source.decode();
    if (bitmap == null) return;
    float scale = Math.min(1f, Math.min(target.width / (float) bitmap.getWidth(), target.height / (float) bitmap.getHeight()));
    if (scale < 1f) {
      bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    target.onResourceReady(out.toByteArray(), NO_ANIMATION);
  }
}
