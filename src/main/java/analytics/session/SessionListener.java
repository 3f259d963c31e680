/*
 * Receives session state events and queues a SessionStateUpdate for each, so the update runs on
 * the session property provider's queue.
 */
package analytics.session;

public final class SessionListener implements Callback {
    public final SessionPropertyProvider provider;

    public SessionListener(SessionPropertyProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void accept(Object o) {
        // A payload that is not a SessionStateEvent throws ClassCastException.
        SessionStateEvent event = (SessionStateEvent) o;
        SessionStateUpdate update = new SessionStateUpdate(this, event);
        provider.submit(update);
    }
}
