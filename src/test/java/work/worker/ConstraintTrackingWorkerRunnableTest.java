/*
 * Checks how ConstraintTrackingWorkerRunnable links a ConstraintTrackingWorker's future to a
 * delegate future. With constraints marked unmet, running it leaves the worker with RETRY.
 * Otherwise the worker's future stays open until the delegate completes, then carries the
 * delegate's value.
 */
package work.worker;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import org.junit.Test;

public class ConstraintTrackingWorkerRunnableTest {
    static class Delegate extends CompletableFuture<Object> implements ListenableFuture<Object> {
        @Override public void addListener(Runnable r, Executor e) {
            // thenRun fires only when this future completes normally, so an exceptional completion
            // never calls the listener. If the future is already complete, it runs at once on the
            // calling thread.
            thenRun(() -> e.execute(r));
        }
    }

    @Test public void unmetConstraintsRetry() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.areConstraintsUnmet = true;
        Delegate delegate = new Delegate();
        new ConstraintTrackingWorkerRunnable(worker, delegate).run();
        assertSame(ConstraintTrackingWorker.RETRY, worker.future.get());
    }

    @Test public void workerFollowsDelegate() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        Delegate delegate = new Delegate();
        new ConstraintTrackingWorkerRunnable(worker, delegate).run();
        // run alone must not finish the worker; its future waits for the delegate.
        assertFalse(worker.future.isDone());
        delegate.complete("ok");
        assertEquals("ok", worker.future.get());
    }
}
