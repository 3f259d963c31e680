/*
 * Closes a resource during cleanup so that an earlier failure is not replaced by an error from
 * closing.
 */
package util;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
    /**
     * Closes c; when cause is given, an error from closing is added to it as suppressed.
     */
    public static void closeFinally(Closeable c, Throwable cause) throws IOException {
        if (c == null) {
            return;
        }
        if (cause == null) {
            c.close();
            return;
        }
        // Any Throwable from close, Errors included, is added to cause and not thrown, so the
        // caller's original failure stays the one reported.
        try {
            c.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
