package io.vokal.d20.app;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.github.stkent.amplify.a.a.f;
import com.github.stkent.amplify.a.e_2;
import com.mikepenz.aboutlibraries.d_2;
import com.mikepenz.aboutlibraries.i;

import io.vokal.d20.LicenseActivity;
import io.vokal.d20.R;

/**
 * Entry points for the about, licenses and feedback screens.
 */
public final class AppNavigator {

    private AppNavigator() {}

    /**
     * Marker overload that only delegates to the private constructor.
     */
    public AppNavigator(DefaultConstructorMarker marker) {
        this();
    }

    public final void showAbout(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The about screen wires SPECIAL1 and SPECIAL2 to the licenses and help labels, handled by
        // AboutButtonClickListener.
        new com.mikepenz.aboutlibraries.g().a(d_2.LIGHT_DARK_TOOLBAR).e(context.getString(R.string.about)).b(true).a(true).c(true).c(context.getString(R.string.ogl)).d(context.getString(R.string.help)).a((i) new AboutButtonClickListener(context)).a(context.getString(R.string.app_name)).b(context.getString(R.string.app_description)).b(context);
    }

    public final void openLicenses(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, LicenseActivity.class));
    }

    public final void sendFeedback(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // One environment instance is shared by both collaborators of the feedback prompt.
        com.github.stkent.amplify.b.a.b_2 environment = com.github.stkent.amplify.b.a.a_2.a();
        new com.github.stkent.amplify.b.c_2((com.github.stkent.amplify.a.a.b_2) new com.github.stkent.amplify.a.d_2(environment), (f) new e_2(environment), "feedback@app.example", (com.github.stkent.amplify.a_2) new com.github.stkent.amplify.b_2()).a(context);
    }
}
