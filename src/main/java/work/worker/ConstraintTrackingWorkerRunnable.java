package work.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ConstraintTrackingWorkerRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag check and the action run under worker.y, so they cannot interleave with other
        // code holding that lock.
        synchronized (worker.y) {
            if (worker.z) {
                worker.b();
            } else {
                worker.A.m(this.future);
            }
        }
    }
}
