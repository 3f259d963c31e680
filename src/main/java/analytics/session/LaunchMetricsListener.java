/*
 * Turns activity lifecycle callbacks into one-time steps on a shared ColdStartTracker. The first
 * onStarted calls recordMemory with the start keys. The first onResumed calls recordMemory with
 * the resume keys and then reportColdStart. The tracker's flags make each step happen once per
 * tracker, and stop and background events are ignored.
 */
package analytics.session;

import android.app.Activity;

/**
 * Records the first start and the first resume, then reports the cold start once.
 */
public final class LaunchMetricsListener implements ActivityLifecycleTracker.LifecycleListener {
    public final ColdStartTracker tracker;

    public LaunchMetricsListener(ColdStartTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStarted(Activity activity) {
        if (!tracker.started) {
            tracker.started = true;
            ColdStartTracker.recordMemory(tracker, activity, "fl.Start.Time", "fl.Start.Runtime.Memory",
                    "fl.Start.System.Memory");
        }
    }

    @Override
    public void onResumed(Activity activity) {
        if (!tracker.reported) {
            // The flag is set before reporting, so a repeated or nested onResumed call can't
            // report a second time.
            tracker.reported = true;
            ColdStartTracker.recordMemory(tracker, activity, "fl.Resume.Time", "fl.Resume.Runtime.Memory",
                    "fl.Resume.System.Memory");
            tracker.reportColdStart();
        }
    }

    @Override
    public void onStopped(Activity activity) {
    }

    @Override
    public void onBackground() {
    }
}
