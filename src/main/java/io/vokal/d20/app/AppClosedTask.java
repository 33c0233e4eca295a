package io.vokal.d20.app;

import android.app.Activity;
import android.content.Context;

import java.util.TimerTask;

/**
 * Logs the app_closed event for the activity that stopped last.
 */
public final class AppClosedTask extends TimerTask {
    final Activity activity;

    AppClosedTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.e.a.a_2.a((Context) this.activity).a("app_closed");
    }
}
