/*
 * One lazily created bus per process. publish is synchronized on the bus, so frames sent from
 * several threads are each appended once, in the order the threads acquire the lock.
 */
package analytics.session;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every published frame in memory, in order.
 */
public final class EventBus {
    private static EventBus instance;
    public final List<WrappedParams> frames = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void publish(WrappedParams frame) {
        frames.add(frame);
    }
}
