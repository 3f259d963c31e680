/*
 * A provider of SessionStateEvent values, queued on the shared task queue.
 */
package analytics.session;

public final class SessionEventSource extends Provider<SessionStateEvent> {
    public SessionEventSource() {
        super("SessionEventSource");
    }
}
