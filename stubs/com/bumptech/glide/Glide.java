// Stand-in: Glide 3 image loader entry point; decodes images with BitmapFactory on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
  private Glide() {}

  public static RequestManager with(Context context) {
    // A new manager each call, not tied to a lifecycle as in Glide.
    return new RequestManager(context);
  }
}
