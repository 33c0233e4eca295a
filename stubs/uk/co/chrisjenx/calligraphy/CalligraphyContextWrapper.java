// Stand-in: Calligraphy context wrapper (uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper).
package uk.co.chrisjenx.calligraphy;

import android.content.Context;

public class CalligraphyContextWrapper {
  private CalligraphyContextWrapper() {}

  /**
   * The real wrapper only injects a configured default font into inflated views; no
   * default font is configured in this app, so the context is handed on unchanged.
   */
  public static Context wrap(Context base) {
    return base;
  }
}
