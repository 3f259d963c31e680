/*
 * Creates the shared task queue ahead of time, so later callers find it ready. Each call is
 * idempotent.
 */
package analytics.session;

/**
 * Pre-init hook: makes the shared task queue; repeat calls do nothing more.
 */
public final class PreInitHook {
    private PreInitHook() {
    }

    public static void run() {
        TaskQueue.shared();
    }
}
