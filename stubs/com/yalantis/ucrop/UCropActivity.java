// Stand-in: UCrop's crop screen; crops the picked image to the requested aspect ratio around its centre, saves it and returns its uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops at once, with no screen for the user, unlike UCrop, which lets the user move, zoom and
 * rotate the image. An unset aspect ratio keeps the whole image.
 */
public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    try (InputStream source = getContentResolver().openInputStream(input)) {
      Bitmap bitmap = BitmapFactory.decodeStream(source);
      if (bitmap == null) throw new IllegalArgumentException("not an image: " + input);
      float aspectX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0f);
      float aspectY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0f);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      if (aspectX > 0 && aspectY > 0) {
        width = Math.min(width, Math.round(height * aspectX / aspectY));
        height = Math.min(height, Math.round(width * aspectY / aspectX));
      }
      Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
      Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(UCrop.EXTRA_FORMAT) != null ? intent.getStringExtra(UCrop.EXTRA_FORMAT) : "JPEG");
      try (OutputStream target = getContentResolver().openOutputStream(output)) {
        cropped.compress(format, intent.getIntExtra(UCrop.EXTRA_QUALITY, 90), target);
      }
      setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    } catch (Exception e) {
      setResult(UCrop.RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
    }
    finish();
  }
}
