/*
 * Base class for queued work. run calls execute and catches any Throwable, logs a warning and
 * reports the error through ErrorLogger. This keeps a failing task from throwing into the thread
 * that runs it.
 */
package analytics.session;

import android.util.Log;

import logging.Logger;

public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            Logger.warn(Log.WARN, "SafeRunnable", "Internal exception caught and handled by SafeRunnable.", e);
            String str = Log.getStackTraceString(e);
            ErrorLogger.logError("SafeRunnableException", "Internal exception caught and handled by SafeRunnable.", e);
        }
    }

    /**
     * Subclasses do their work here and need not catch their own exceptions.
     */
    public abstract void execute();
}
