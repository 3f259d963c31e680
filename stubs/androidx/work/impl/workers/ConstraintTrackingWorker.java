// Stand-in for WorkManager's androidx.work.impl.workers.ConstraintTrackingWorker.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    /** ListenableWorker.Result.retry() */
    public static final Object RETRY = "Retry";

    public final Object y = new Object();
    public volatile boolean z;
    public final SettableFuture<Object> A = new SettableFuture<>();

    public void b() {
        A.set(RETRY);
    }
}
