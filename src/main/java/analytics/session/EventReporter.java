/*
 * Records logged events as name and params pairs in one shared, lazily created reporter. Entries
 * are appended in the order the lock is taken.
 */
package analytics.session;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each logged event in memory, by name with a copy of its params.
 */
public final class EventReporter {
    private static EventReporter instance;
    public final List<Map.Entry<String, Map>> events = new ArrayList<>();

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /**
     * The params are copied into a new HashMap, so later changes by the caller don't alter the
     * recorded event. A null params map makes the HashMap constructor throw NullPointerException.
     */
    public synchronized void logEvent(String name, Map params) {
        events.add(new AbstractMap.SimpleEntry<String, Map>(name, new HashMap(params)));
    }
}
