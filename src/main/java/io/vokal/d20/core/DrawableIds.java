package io.vokal.d20.core;

/**
 * Drawable ids, as aapt generates them in R.drawable.
 */
public final class DrawableIds {
    /**
     * A public alias, so callers can use this drawable without importing this module's R.
     */
    public static final int default_avatar = R.drawable.default_avatar;
}
