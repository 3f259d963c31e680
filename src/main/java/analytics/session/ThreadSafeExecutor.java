/*
 * An executor that hands work to a TaskQueue. Plain runnables are wrapped in QueuedTask, so each
 * one runs through this executor's runReentrant.
 */
package analytics.session;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class ThreadSafeExecutor implements Executor {
    public final TaskQueue queue;

    public ThreadSafeExecutor(String name, TaskQueue queue, boolean direct) {
        this.queue = queue;
    }

    /**
     * Hands the task to the queue wrapped in a QueuedTask.
     */
    @Override
    public void execute(Runnable runnable) {
        // Tasks that are already wrapped pass through unchanged, so the QueuedTask built by submit
        // isn't wrapped a second time.
        if (!(runnable instanceof TaskQueue.QueuedTask)) {
            runnable = new TaskQueue.QueuedTask(this, runnable);
        }
        queue.execute(runnable);
    }

    public Future<Void> submit(Runnable runnable) {
        TaskQueue.QueuedTask task = new TaskQueue.QueuedTask(this, runnable);
        execute(task);
        return task;
    }

    /**
     * executeNow and dispatch both run the task at once on the calling thread, without queueing.
     */
    public void executeNow(Runnable runnable) {
        runnable.run();
    }

    public boolean runReentrant(Runnable runnable) {
        dispatch(runnable);
        return true;
    }

    public void dispatch(Runnable runnable) {
        runnable.run();
    }
}
