// Stand-in: obfuscated Glide entry point (com.bumptech.glide.Glide as g_2); the same loader as the Glide stand-in.
package com.bumptech.glide;

import android.content.Context;

public final class g_2 {
  private g_2() {}

  /** with(Context) */
  public static RequestManager b(Context context) {
    return Glide.with(context);
  }
}
