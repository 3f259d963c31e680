/*
 * Wraps a single-thread executor, so every task runs one at a time, in submission order, on one
 * daemon thread. QueuedTask binds each task to its ThreadSafeExecutor owner. Its run goes through
 * owner.runReentrant, which calls back into FutureTask.run, so the outcome is captured in the
 * task's Future.
 */
package analytics.session;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

/**
 * One serial daemon thread, named "analytics", shared by the agent and every provider.
 */
public class TaskQueue implements Executor {
    private static TaskQueue shared;

    private final ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "analytics");
            // A daemon thread, so a queue waiting for work never keeps the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Synchronized lazy creation. Every caller shares one queue, and so one thread.
     */
    public static synchronized TaskQueue shared() {
        if (shared == null) {
            shared = new TaskQueue();
        }
        return shared;
    }

    @Override
    public void execute(Runnable runnable) {
        service.execute(runnable);
    }

    /**
     * Runs its task through the owner's runReentrant, so the owner is bound to the queue thread
     * while the task runs.
     */
    public static class QueuedTask extends FutureTask<Void> {
        public final ThreadSafeExecutor owner;

        public QueuedTask(ThreadSafeExecutor owner, Runnable task) {
            super(task, null);
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.runReentrant(new Runnable() {
                @Override
                public void run() {
                    // FutureTask.run stores any exception the task throws in the Future instead of
                    // letting it reach the queue thread.
                    QueuedTask.super.run();
                }
            });
        }
    }
}
