/*
 * A static slot for the app context. It stays null until it is assigned.
 */
package app;

import android.content.Context;

/**
 * The application context, set by App at start.
 */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}
