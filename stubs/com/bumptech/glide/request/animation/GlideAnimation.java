// Stand-in: Glide 3 transition handed to a target; the stand-in loader never animates.
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {}
