package analytics.session;

/**
 * Pre-init hook: makes the shared task queue; repeat calls do nothing more.
 */
public final class t2_2 {
    private t2_2() {
    }

    public static void a() {
        TaskQueue.shared();
    }
}
