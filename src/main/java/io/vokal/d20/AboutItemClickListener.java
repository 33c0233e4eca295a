/*
 * Handles clicks from the about-libraries screen without adding any behaviour of its own. Every
 * callback first asserts through Intrinsics that its arguments are non-null, which throws on null,
 * then gives a fixed answer. Every long-click callback returns true and every ordinary click
 * callback returns false, while onIconClicked returns nothing. The boolean tells the library
 * whether the listener handled the event.
 */
package io.vokal.d20;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public class AboutItemClickListener implements com.mikepenz.aboutlibraries.LibsConfiguration.LibsListener {
    @Override
    public boolean onIconLongClicked(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Long presses on the icon are reported as handled.
        return true;
    }

    @Override
    public void onIconClicked(View v) {
        // There is no return value, so nothing happens beyond the null check.
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public boolean onLibraryAuthorClicked(View v, com.mikepenz.aboutlibraries.entity.Library library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        // Returning false leaves the handling of ordinary clicks to the library.
        return false;
    }

    @Override
    public boolean onLibraryContentClicked(View v, com.mikepenz.aboutlibraries.entity.Library library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return false;
    }

    @Override
    public boolean onLibraryBottomClicked(View v, com.mikepenz.aboutlibraries.entity.Library library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return false;
    }

    @Override
    public boolean onLibraryAuthorLongClicked(View v, com.mikepenz.aboutlibraries.entity.Library library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        // Long presses on any section of a library entry are reported as handled.
        return true;
    }

    @Override
    public boolean onLibraryContentLongClicked(View v, com.mikepenz.aboutlibraries.entity.Library library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return true;
    }

    @Override
    public boolean onLibraryBottomLongClicked(View v, com.mikepenz.aboutlibraries.entity.Library library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return true;
    }

    @Override
    public boolean onExtraClicked(View v, com.mikepenz.aboutlibraries.Libs.SpecialButton specialButton) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(specialButton, "specialButton");
        // Extra buttons are likewise left to the library.
        return false;
    }
}
