/*
 * Timer task that, when it runs, records an app_closed analytics event for the activity it was
 * created with.
 */
package io.vokal.d20.app;

import android.app.Activity;

import com.segment.analytics.Analytics;

import java.util.TimerTask;

public final class AppClosedTask extends TimerTask {
    final Activity activity;

    AppClosedTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Analytics.with(this.activity).track("app_closed");
    }
}
