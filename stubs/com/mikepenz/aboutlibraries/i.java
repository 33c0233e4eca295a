// Stand-in: AboutLibraries click listener (obfuscated LibsConfiguration.LibsListener).
package com.mikepenz.aboutlibraries;

import android.view.View;
import com.mikepenz.aboutlibraries.b.a_2;

public interface i {
  void a(View v);

  boolean b(View v);

  boolean a(View v, a_2 library);

  boolean b(View v, a_2 library);

  boolean c(View v, a_2 library);

  boolean d(View v, a_2 library);

  boolean e(View v, a_2 library);

  boolean f(View v, a_2 library);

  /** onExtraClicked */
  boolean a(View v, f specialButton);
}
