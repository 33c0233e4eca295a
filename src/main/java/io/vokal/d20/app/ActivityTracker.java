/*
 * Counts started activities to log app_opened and app_closed analytics events, so moving between
 * screens of the app does not log them. Each start cancels any pending close task, and a start
 * that finds the count at zero with nothing to cancel logs app_opened. Each stop that brings the
 * count to zero or below schedules an AppClosedTask on the Timer. The counter and the pending task
 * are the state shared by the two callbacks.
 */
package io.vokal.d20.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.segment.analytics.Analytics;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final D20App app;
    private final AtomicInteger startedCount;
    private final Timer timer;
    /**
     * Last scheduled close task, or null before the first stop that reaches zero; kept so a later
     * start can cancel it.
     */
    private TimerTask pendingClose;

    public ActivityTracker(D20App app) {
        this.app = app;
        this.startedCount = new AtomicInteger(0);
        this.timer = new Timer();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // cancel returns true only if the task had not yet run, meaning the restart came within
        // the delay and no close was logged.
        boolean cancelled = pendingClose != null ? pendingClose.cancel() : false;
        // Example: A stops (count 1 to 0, close scheduled) and B starts 200 ms later, so cancel is
        // true and nothing is logged; at 600 ms the task has already run, cancel is false, and
        // app_opened is logged.
        if (startedCount.getAndIncrement() == 0 && !cancelled) {
            Analytics.with(activity).track("app_opened");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (startedCount.decrementAndGet() <= 0) {
            // Clamping to zero keeps a surplus stop from leaving the count negative, so the next
            // start still reads zero.
            startedCount.set(0);
            // Reported as closed only if no activity starts again within the delay
            pendingClose = new AppClosedTask(activity);
            // The Timer runs the task on its own background thread after 500 ms.
            timer.schedule(pendingClose, 500L);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
