// Stand-in: Glide 3 simple target of a given size that receives the loaded resource.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

public abstract class SimpleTarget<Z> {
  public final int width;
  public final int height;

  public SimpleTarget(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public abstract void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation);
}
