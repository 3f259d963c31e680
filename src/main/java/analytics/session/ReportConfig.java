/*
 * Holds a public static instance slot and fifteen callback fields. Every field except
 * appStateListener shares the NONE callback.
 */
package analytics.session;

/**
 * The observers App wires to ProviderHolder's providers; only appStateListener, on the app-state provider, acts.
 */
public final class ReportConfig {
    /**
     * Public and mutable. Nothing in this class assigns it, so it stays null until set elsewhere.
     */
    public static ReportConfig instance;

    /**
     * A single shared no-op callback that ignores every value it receives, including null.
     */
    private static final Callback NONE = new Callback() {
        @Override
        public void accept(Object value) {
        }
    };

    public final Callback a = NONE;
    public final Callback b = NONE;
    public final Callback c = NONE;
    public final Callback d = NONE;
    public final Callback e = NONE;
    public final Callback appStateListener = new StartupCallback();
    public final Callback g = NONE;
    public final Callback h = NONE;
    public final Callback i = NONE;
    public final Callback j = NONE;
    public final Callback k = NONE;
    public final Callback l = NONE;
    public final Callback m = NONE;
    public final Callback n = NONE;
    public final Callback o = NONE;
}
