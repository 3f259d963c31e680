// Stand-in for WorkManager's androidx.work.impl.workers.ConstraintTrackingWorker.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** ListenableWorker.Result.retry() */
    public static final Object RETRY = "Retry";

    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<Object> future = new SettableFuture<>();

    public void setFutureRetry() {
        // Completes with a plain string, not a ListenableWorker.Result.
        future.set(RETRY);
    }
}
