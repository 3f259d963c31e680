/*
 * Pairs a message with a millisecond timestamp and renders it as a single line of text.
 */
package analytics.session;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    /**
     * One formatter shared by all entries; the US locale keeps the digits and layout independent
     * of the device locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    public String message;
    public long timestamp;

    public LogEntry(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        // For a message "ok", the result is the formatted time, then ": ok", then a newline.
        String timeString = s.append(dateFormat.format(timestamp)).append(": ").toString();
        String messageString = timeString + message;
        String multiLineMessage = messageString + "\n";
        return multiLineMessage;
    }
}
