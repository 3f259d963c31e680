/*
 * A provider of StateBundle values, queued on the shared task queue.
 */
package analytics.session;

public final class SessionProvider extends Provider<StateBundle> {
    public SessionProvider() {
        super("SessionProvider");
    }
}
