/*
 * A lifecycle listener that writes System.nanoTime into the tracker's lastEventNanos on start,
 * resume, stop and background. After any of these events, the field holds that event's time.
 */
package analytics.session;

import android.app.Activity;

/**
 * Stamps the time of each lifecycle event.
 */
public final class SessionStartListener implements ActivityLifecycleTracker.LifecycleListener {
    public final SessionTracker tracker;

    public SessionStartListener(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStarted(Activity activity) {
        // nanoTime is monotonic, so the difference between two stamps is a valid duration in
        // nanoseconds. The raw value is not a wall-clock time.
        tracker.lastEventNanos = System.nanoTime();
    }

    @Override
    public void onResumed(Activity activity) {
        tracker.lastEventNanos = System.nanoTime();
    }

    @Override
    public void onStopped(Activity activity) {
        tracker.lastEventNanos = System.nanoTime();
    }

    @Override
    public void onBackground() {
        tracker.lastEventNanos = System.nanoTime();
    }
}
