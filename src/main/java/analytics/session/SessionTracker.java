/*
 * A lazily created singleton holding a session start time, the last lifecycle event time and the
 * listener that writes that time.
 */
package analytics.session;

public final class SessionTracker {
    private static SessionTracker instance;
    public SessionStartListener listener;
    public long sessionStartNanos;
    public long lastEventNanos;

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }
}
