/*
 * Combines session state events and instant-app state into ProviderUpdate values that it
 * publishes. The constructor attaches one listener to each source, and both listeners queue their
 * work on this provider.
 */
package analytics.session;

public final class SessionPropertyProvider extends Provider<ProviderUpdate> {
    public static final int DEFAULT_STATE = 0;

    /**
     * Written by InstantAppStateUpdate and read by SessionStateUpdate, both running on this
     * provider's queue; null until the first instant-app state arrives.
     */
    public InstantAppState instantAppState;

    public SessionListener sessionListener;

    public InstantAppStateListener instantAppListener;

    public SessionPropertyProvider(SessionEventSource eventSource, InstantAppProvider instantAppProvider) {
        super("SessionPropertyProvider");
        this.sessionListener = new SessionListener(this);
        this.instantAppListener = new InstantAppStateListener(this);
        eventSource.addListener(sessionListener);
        instantAppProvider.addListener(instantAppListener);
    }
}
