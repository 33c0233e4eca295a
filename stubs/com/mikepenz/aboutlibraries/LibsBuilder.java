// Stand-in: AboutLibraries screen builder (com.mikepenz.aboutlibraries.LibsBuilder); starts the stand-in about screen.
package com.mikepenz.aboutlibraries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

/**
 * withAboutVersionShownName is ignored too. start shows no library list, unlike AboutLibraries,
 * which lists the bundled libraries. It replaces the screen's single static listener.
 */
public class LibsBuilder {
  private String title;
  private String appName;
  private String description;
  private String special1;
  private String special2;
  private LibsConfiguration.LibsListener listener;

  /** The stand-in screen has one style. */
  public LibsBuilder withActivityStyle(Libs.ActivityStyle style) {
    return this;
  }

  public LibsBuilder withActivityTitle(String title) {
    this.title = title;
    return this;
  }

  /** The stand-in screen shows no icon. */
  public LibsBuilder withAboutIconShown(boolean shown) {
    return this;
  }

  /** The stand-in screen shows no version line. */
  public LibsBuilder withAboutVersionShown(boolean shown) {
    return this;
  }

  public LibsBuilder withAboutVersionShownName(boolean shown) {
    return this;
  }

  public LibsBuilder withAboutSpecial1(String label) {
    this.special1 = label;
    return this;
  }

  public LibsBuilder withAboutSpecial2(String label) {
    this.special2 = label;
    return this;
  }

  public LibsBuilder withListener(LibsConfiguration.LibsListener listener) {
    this.listener = listener;
    return this;
  }

  public LibsBuilder withAboutAppName(String appName) {
    this.appName = appName;
    return this;
  }

  public LibsBuilder withAboutDescription(String description) {
    this.description = description;
    return this;
  }

  public void start(Context context) {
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
