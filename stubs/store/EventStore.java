// Stands in for the event store of Google's datatransport runtime (SQLiteEventStore), kept in memory.
package store;

import java.util.HashMap;
import java.util.Map;

import codec.Format;
import events.DroppedEvent;

public class EventStore {
    public static final Format DEFAULT_FORMAT = new Format("proto");
    /**
     * Dropped counts keyed by reason and source, as "REASON/source".
     */
    public final Map<String, Integer> dropped = new HashMap<>();

    /**
     * Dropped counts pile up only in this in-memory map, whereas SQLiteEventStore writes them to
     * its database.
     */
    public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String source) {
        String key = reason + "/" + source;
        Integer old = dropped.get(key);
        dropped.put(key, (old == null ? 0 : old) + count);
    }

    public synchronized void reset() {
        dropped.clear();
    }

    public interface RowFunction {
        Object apply(Object row);
    }
}
