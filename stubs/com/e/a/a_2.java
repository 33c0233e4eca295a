// Stand-in: obfuscated Segment Analytics (com.e.a.a_2); the same client as com.segment.analytics.Analytics.
package com.e.a;

import android.content.Context;
import com.segment.analytics.Analytics;

public class a_2 extends Analytics {
  private static a_2 instance;

  /** with(Context) */
  public static synchronized a_2 a(Context context) {
    if (instance == null) instance = new a_2();
    return instance;
  }
}
