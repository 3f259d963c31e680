package analytics.session;

/**
 * The location-report provider. It never reads a location.
 */
public final class SessionEndTask extends Provider<Object> {
    /**
     * Whether the location report is on.
     */
    public boolean B;

    public SessionEndTask() {
        super("LocationProvider");
    }

    /**
     * Publishes the report flag when the report is on; nothing otherwise.
     */
    public void flush() {
        if (B) {
            publish(Boolean.TRUE);
        }
    }
}
