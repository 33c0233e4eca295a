package io.vokal.d20.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import c.f.b.j;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts started activities so that switching between screens is not logged as opening or closing
 * the app.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final D20App app;
    private final AtomicInteger startedCount;
    private final Timer timer;
    private TimerTask pendingClose;

    public ActivityTracker(D20App app) {
        this.app = app;
        this.startedCount = new AtomicInteger(0);
        this.timer = new Timer();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        j.b(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        j.b(activity, "activity");
        // A close still pending means the app only changed screens, so app_opened is not logged
        // again.
        boolean cancelled = pendingClose != null ? pendingClose.cancel() : false;
        // Only the start that moves the count up from zero can report an open.
        if (startedCount.getAndIncrement() == 0 && !cancelled) {
            com.e.a.a_2.a((Context) activity).a("app_opened");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        j.b(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        j.b(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j.b(activity, "activity");
        // The count is reset to zero in case stops ever outnumber starts.
        if (startedCount.decrementAndGet() <= 0) {
            startedCount.set(0);
            // Reported as closed only if no activity starts again within the delay
            pendingClose = (TimerTask) new AppClosedTask(activity);
            timer.schedule(pendingClose, 500L);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        j.b(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        j.b(activity, "activity");
    }
}
