/*
 * Receives each InstantAppState from the instant-app provider and queues an InstantAppStateUpdate,
 * so the stored state changes on the session property provider's queue.
 */
package analytics.session;

public final class InstantAppStateListener implements Callback {
    public final SessionPropertyProvider provider;

    public InstantAppStateListener(SessionPropertyProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void accept(Object o) {
        // Any other payload type throws ClassCastException here.
        InstantAppState state = (InstantAppState) o;
        InstantAppStateUpdate update = new InstantAppStateUpdate(this, state);
        provider.submit(update);
    }
}
