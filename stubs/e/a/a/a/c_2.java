// Stand-in: Calligraphy context wrapper (uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper, obfuscated e.a.a.a.c).
package e.a.a.a;

import android.content.Context;

public class c_2 {
  private c_2() {}

  /**
   * wrap: the real wrapper only injects a configured default font into inflated views; no
   * default font is configured in this app, so the context is handed on unchanged.
   */
  public static Context a(Context base) {
    return base;
  }
}
