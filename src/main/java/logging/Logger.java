/*
 * log drops a message when disabled or below level, and warn appends the throwable's stack trace
 * before that same check.
 */
package logging;

import android.util.Log;

/**
 * The analytics log: writes to android.util.Log at or above level while enabled.
 */
public final class Logger {
    public static boolean enabled = true;
    /**
     * With WARN as the default, VERBOSE, DEBUG and INFO messages are dropped.
     */
    public static int level = Log.WARN;

    private Logger() {
    }

    public static void log(int lvl, String tag, String msg) {
        if (enabled && lvl >= level) {
            Log.println(lvl, tag, msg);
        }
    }

    public static void warn(int lvl, String tag, String msg, Throwable t) {
        log(lvl, tag, msg + "\n" + Log.getStackTraceString(t));
    }
}
