/*
 * A provider whose only output is Boolean.TRUE, published on flush while reportEnabled is set.
 */
package analytics.session;

/**
 * The location-report provider. It never reads a location.
 */
public final class LocationProvider extends Provider<Object> {
    /**
     * Whether the location report is on.
     */
    public boolean reportEnabled;

    public LocationProvider() {
        super("LocationProvider");
    }

    /**
     * Publishes the report flag when the report is on; nothing otherwise.
     */
    public void flush() {
        // publish only queues the delivery, so listeners receive the value later on the queue
        // thread, after flush has returned.
        if (reportEnabled) {
            publish(Boolean.TRUE);
        }
    }
}
