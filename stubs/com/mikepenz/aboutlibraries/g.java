// Stand-in: AboutLibraries screen builder (obfuscated LibsBuilder); starts the stand-in about screen.
package com.mikepenz.aboutlibraries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

public class g {
  private String title;
  private String appName;
  private String description;
  private String special1;
  private String special2;
  private i listener;

  /** withActivityStyle: the stand-in screen has one style. */
  public g a(d_2 style) {
    return this;
  }

  /** withActivityTitle */
  public g e(String title) {
    this.title = title;
    return this;
  }

  /** withAboutIconShown: the stand-in screen shows no icon. */
  public g b(boolean shown) {
    return this;
  }

  /** withAboutVersionShown: the stand-in screen shows no version line. */
  public g a(boolean shown) {
    return this;
  }

  /** withAboutVersionShownName */
  public g c(boolean shown) {
    return this;
  }

  /** withAboutSpecial1 */
  public g c(String label) {
    this.special1 = label;
    return this;
  }

  /** withAboutSpecial2 */
  public g d(String label) {
    this.special2 = label;
    return this;
  }

  /** withListener */
  public g a(i listener) {
    this.listener = listener;
    return this;
  }

  /** withAboutAppName */
  public g a(String appName) {
    this.appName = appName;
    return this;
  }

  /** withAboutDescription */
  public g b(String description) {
    this.description = description;
    return this;
  }

  /** start */
  public void b(Context context) {
    LibsActivity.listener = listener;
    Intent intent = new Intent(context, LibsActivity.class)
        .putExtra(LibsActivity.TITLE, title)
        .putExtra(LibsActivity.APP_NAME, appName)
        .putExtra(LibsActivity.DESCRIPTION, description)
        .putExtra(LibsActivity.SPECIAL1, special1)
        .putExtra(LibsActivity.SPECIAL2, special2);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
