/*
 * Handles the two extra buttons on the about screen built by AppNavigator.showAbout: the first
 * opens the licence screen and the second starts the feedback email flow, each through a fresh
 * AppNavigator.
 */
package io.vokal.d20.app;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.aboutlibraries.Libs.SpecialButton;

import io.vokal.d20.AboutItemClickListener;

public final class AboutButtonClickListener extends AboutItemClickListener {
    final Activity activity;

    AboutButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onExtraClicked(View v, SpecialButton specialButton) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(specialButton, "specialButton");
        switch (specialButton) {
            case SPECIAL1:
                new AppNavigator(null).openLicenses(this.activity);
                return true;
            case SPECIAL2:
                new AppNavigator(null).sendFeedback(this.activity);
                return true;
            // Returning false reports any other button as not handled here.
            default:
                return false;
        }
    }
}
