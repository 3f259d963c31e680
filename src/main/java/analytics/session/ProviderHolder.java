package analytics.session;

/**
 * Holds the agent's providers; i is made before e, which listens to it.
 */
public final class h7_2 {
    private static h7_2 instance;

    public final SessionEndTask a = new SessionEndTask();
    public final SessionProvider b = new SessionProvider();
    public final SessionEventSource c = new SessionEventSource();
    public final Provider<StartupEvent> d = new Provider<>("AppStateProvider");
    public final InstantAppProvider i = new InstantAppProvider(b);
    public final SessionPropertyProvider e = new SessionPropertyProvider(c, i);
    public final CrashProvider f = new CrashProvider();
    public final ConsentProvider g = new ConsentProvider();
    public final Provider h = new Provider("h");
    public final Provider j = new Provider("j");
    public final Provider k = new Provider("k");
    public final Provider l = new Provider("l");
    public final Provider n = new Provider("n");
    public final Provider o = new Provider("o");
    public final Provider p = new Provider("p");

    public static synchronized h7_2 a() {
        if (instance == null) {
            instance = new h7_2();
        }
        return instance;
    }

    public static final class CrashProvider extends Provider<Object> {
        /**
         * Whether uncaught exceptions are to be captured.
         */
        public boolean C;

        public CrashProvider() {
            super("CrashProvider");
        }
    }
}
