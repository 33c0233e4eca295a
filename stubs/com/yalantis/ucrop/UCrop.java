// Stand-in: UCrop image-crop launcher; starts the stand-in UCropActivity, which crops to the aspect ratio and returns the output uri.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class UCrop {
  public static final int REQUEST_CROP = 69;
  public static final int RESULT_ERROR = 96;
  static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
  static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
  static final String EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
  static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";

  private final Intent extras = new Intent();

  private UCrop(Uri source, Uri destination) {
    extras.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withOptions(Options options) {
    extras.putExtra(EXTRA_FORMAT, options.format.name()).putExtra(EXTRA_QUALITY, options.quality);
    return this;
  }

  public UCrop withAspectRatio(float x, float y) {
    extras.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
    return this;
  }

  /**
   * Starts the crop screen for the fragment's result. The support-library Fragment is taken as
   * Object and its startActivityForResult(Intent, int) is looked up, so this stand-in does not
   * depend on the support stand-in's shape.
   */
  public void start(Context context, Object fragment) {
    Intent intent = new Intent(context, UCropActivity.class).putExtras(extras);
    try {
      fragment.getClass().getMethod("startActivityForResult", Intent.class, int.class)
          .invoke(fragment, intent, REQUEST_CROP);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("not a fragment: " + fragment, e);
    }
  }

  public static Uri getOutput(Intent result) {
    return result.getParcelableExtra(EXTRA_OUTPUT_URI);
  }

  public static class Options {
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    int quality = 90;

    /** Colours of the real crop screen's bars and controls; the stand-in screen shows none. */
    public void setStatusBarColor(int color) {}

    public void setToolbarColor(int color) {}

    public void setActiveControlsWidgetColor(int color) {}

    public void setCompressionFormat(Bitmap.CompressFormat format) {
      this.format = format;
    }

    public void setCompressionQuality(int quality) {
      this.quality = quality;
    }
  }
}
