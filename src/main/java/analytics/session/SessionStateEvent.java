/*
 * An immutable wrapper around one int state code.
 */
package analytics.session;

public final class SessionStateEvent {
    public final int state;

    public SessionStateEvent(int state) {
        this.state = state;
    }
}
