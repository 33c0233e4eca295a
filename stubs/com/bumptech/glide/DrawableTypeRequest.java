// Stand-in: Glide 3 drawable request; shows the placeholder, then the decoded image, in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DrawableTypeRequest {
  private final Context context;
  private final byte[] bytes;
  private final Uri uri;
  private int placeholder;
  private int width;
  private int height;

  DrawableTypeRequest(Context context, byte[] bytes, Uri uri) {
    this.context = context;
    this.bytes = bytes;
    this.uri = uri;
  }

  public DrawableTypeRequest placeholder(int resourceId) {
    placeholder = resourceId;
    return this;
  }

  /** This loader never animates. */
  public DrawableTypeRequest dontAnimate() {
    return this;
  }

  /** The image is scaled to this size. */
  public DrawableTypeRequest override(int width, int height) {
    this.width = width;
    this.height = height;
    return this;
  }

  public void into(ImageView view) {
    if (placeholder != 0) view.setImageResource(placeholder);
    // Decoded synchronously here, unlike Glide, which loads in the background before setting the
    // image.
    Bitmap bitmap = decode();
    if (bitmap == null) return;
    if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    view.setImageBitmap(bitmap);
  }

  public BitmapTypeRequest asBitmap() {
    return new BitmapTypeRequest(this);
  }

  /** The source decoded, or null when it is not an image or cannot be read. */
  Bitmap decode() {
    byte[] data = bytes;
    if (data == null && uri != null) {
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        data = out.toByteArray();
      } catch (IOException | RuntimeException e) {
        return null;
      }
    }
    return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
  }
}
