/*
 * Lazily creates one holder whose field initializers build all of the agent's providers when it is
 * constructed. The initializers run top to bottom, in declaration order, so the order of these
 * lines matters wherever one provider is passed to another.
 */
package analytics.session;

/**
 * Holds the agent's providers; instantAppProvider is made before sessionPropertyProvider, which listens to it.
 */
public final class ProviderHolder {
    private static ProviderHolder instance;

    public final LocationProvider locationProvider = new LocationProvider();
    public final SessionProvider sessionProvider = new SessionProvider();
    public final SessionEventSource sessionEventSource = new SessionEventSource();
    /**
     * Carries StartupEvent values, the previous and current app state of each change.
     */
    public final Provider<StartupEvent> appStateProvider = new Provider<>("AppStateProvider");
    /**
     * sessionProvider and sessionEventSource are declared above, so they already exist when passed
     * here. Moving this line or the next above them would pass null.
     */
    public final InstantAppProvider instantAppProvider = new InstantAppProvider(sessionProvider);
    public final SessionPropertyProvider sessionPropertyProvider = new SessionPropertyProvider(sessionEventSource, instantAppProvider);
    public final CrashProvider crashProvider = new CrashProvider();
    public final ConsentProvider consentProvider = new ConsentProvider();
    /**
     * Untyped providers h, j, k, l, n, o and p, each named after its own field.
     */
    public final Provider h = new Provider("h");
    public final Provider j = new Provider("j");
    public final Provider k = new Provider("k");
    public final Provider l = new Provider("l");
    public final Provider n = new Provider("n");
    public final Provider o = new Provider("o");
    public final Provider p = new Provider("p");

    /**
     * Synchronized, so only one holder and one set of providers is ever built.
     */
    public static synchronized ProviderHolder getInstance() {
        if (instance == null) {
            instance = new ProviderHolder();
        }
        return instance;
    }

    /**
     * A provider that also carries a mutable captureExceptions flag. Its listeners and publishing
     * are the inherited ones.
     */
    public static final class CrashProvider extends Provider<Object> {
        /**
         * Whether uncaught exceptions are to be captured.
         */
        public boolean captureExceptions;

        public CrashProvider() {
            super("CrashProvider");
        }
    }
}
