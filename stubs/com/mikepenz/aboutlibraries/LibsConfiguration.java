// Stand-in: AboutLibraries configuration, holding its click listener (com.mikepenz.aboutlibraries.LibsConfiguration.LibsListener).
package com.mikepenz.aboutlibraries;

import android.view.View;
import com.mikepenz.aboutlibraries.entity.Library;

/**
 * Library: Empty, unlike the real entry, which holds a library's name and author.
 */
public final class LibsConfiguration {
  private LibsConfiguration() {}

  public interface LibsListener {
    void onIconClicked(View v);

    boolean onIconLongClicked(View v);

    boolean onLibraryAuthorClicked(View v, Library library);

    boolean onLibraryContentClicked(View v, Library library);

    boolean onLibraryBottomClicked(View v, Library library);

    boolean onLibraryAuthorLongClicked(View v, Library library);

    boolean onLibraryContentLongClicked(View v, Library library);

    boolean onLibraryBottomLongClicked(View v, Library library);

    boolean onExtraClicked(View v, Libs.SpecialButton specialButton);
  }
}
