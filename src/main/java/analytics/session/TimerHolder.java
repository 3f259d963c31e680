/*
 * Holds a request task and an optional Timer. cancelTimer is synchronized and clears the timer, so
 * calling it again does nothing.
 */
package analytics.session;

import java.util.Timer;

public final class TimerHolder {

    public RequestTask task;

    public Timer timer;

    public TimerHolder(final RequestTask task) {
        this.task = task;
    }

    public final synchronized void cancelTimer() {
        // The field is null after the first cancellation, so a second call skips this block.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
