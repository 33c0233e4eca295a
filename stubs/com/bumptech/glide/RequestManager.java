// Stand-in: Glide 3 request manager; starts a load from image bytes or a content uri.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public class RequestManager {
  private final Context context;

  RequestManager(Context context) {
    this.context = context;
  }

  public DrawableTypeRequest load(byte[] bytes) {
    return new DrawableTypeRequest(context, bytes, null);
  }

  public DrawableTypeRequest load(Uri uri) {
    return new DrawableTypeRequest(context, null, uri);
  }
}
