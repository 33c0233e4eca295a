/*
 * Opens the app's secondary screens from a given Activity: the library's about screen, the licence
 * activity and a feedback email chooser. The about screen's two special buttons are wired back to
 * openLicenses and sendFeedback through AboutButtonClickListener.
 */
package io.vokal.d20.app;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.github.stkent.amplify.tracking.EnvironmentInfoProvider;
import com.mikepenz.aboutlibraries.Libs.ActivityStyle;

import io.vokal.d20.LicenseActivity;
import io.vokal.d20.R;

public final class AppNavigator {

    private AppNavigator() {}

    /**
     * The marker argument is unused; AboutButtonClickListener passes null.
     */
    public AppNavigator(DefaultConstructorMarker marker) {
        this();
    }

    public final void showAbout(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Special1 is labelled with the ogl string and Special2 with help; the listener maps them
        // to licences and feedback, so the label order must match its switch.
        new com.mikepenz.aboutlibraries.LibsBuilder().withActivityStyle(ActivityStyle.LIGHT_DARK_TOOLBAR).withActivityTitle(context.getString(R.string.about)).withAboutIconShown(true).withAboutVersionShown(true).withAboutVersionShownName(true).withAboutSpecial1(context.getString(R.string.ogl)).withAboutSpecial2(context.getString(R.string.help)).withListener(new AboutButtonClickListener(context)).withAboutAppName(context.getString(R.string.app_name)).withAboutDescription(context.getString(R.string.app_description)).start(context);
    }

    public final void openLicenses(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, LicenseActivity.class));
    }

    public final void sendFeedback(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // One shared app info provider backs both the app and the environment providers that the
        // feedback utility reads.
        com.github.stkent.amplify.utils.appinfo.RealAppInfoProvider environment = com.github.stkent.amplify.utils.appinfo.AppInfoUtil.getSharedAppInfoProvider();
        new com.github.stkent.amplify.utils.FeedbackUtil(new com.github.stkent.amplify.tracking.AppInfoProvider(environment), new EnvironmentInfoProvider(environment), "feedback@app.example", new com.github.stkent.amplify.Logger()).showFeedbackEmailChooser(context);
    }
}
