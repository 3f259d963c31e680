/*
 * SafeRunnable base that adds a mutable retry counter for subclasses to use.
 */
package analytics.session;

public abstract class TimedRunnable extends SafeRunnable {
    public int retryCount;
}
