/*
 * An immutable pair of state events for one app-state change. Neither side is checked for null.
 */
package analytics.session;

/**
 * The previous and current app states of a state change.
 */
public final class StartupEvent {
    public final SessionStateEvent previous;
    public final SessionStateEvent current;

    public StartupEvent(SessionStateEvent previous, SessionStateEvent current) {
        this.previous = previous;
        this.current = current;
    }
}
