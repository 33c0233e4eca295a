// Stand-in: Calligraphy typeface loader (uk.co.chrisjenx.calligraphy.TypefaceUtils): loads asset fonts once and caches them.
package uk.co.chrisjenx.calligraphy;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public final class TypefaceUtils {
  private static final Map<String, Typeface> cache = new HashMap<>();

  private TypefaceUtils() {}

  /** The typeface at the asset path, or null when it cannot be read. */
  public static Typeface load(AssetManager assets, String path) {
    synchronized (cache) {
      if (!cache.containsKey(path)) {
        Typeface typeface = null;
        try {
          typeface = Typeface.createFromAsset(assets, path);
        } catch (RuntimeException e) {
          android.util.Log.w("Calligraphy", "Cannot load font " + path, e);
        }
        cache.put(path, typeface);
      }
      return cache.get(path);
    }
  }
}
