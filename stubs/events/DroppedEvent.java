// Stands in for the dropped-log record of Google's datatransport runtime (LogEventDropped).
package events;

public final class DroppedEvent {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
