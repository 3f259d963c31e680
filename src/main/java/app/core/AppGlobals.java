/*
 * Process-wide static slots for the application, an HTTP client and a main Handler, plus an empty
 * marker interface.
 */
package app.core;

import android.app.Application;
import android.os.Handler;

import net.soltezo.HttpClient;

public final class AppGlobals {
    public static Application app;
    public static HttpClient client;
    public static Handler handler;

    /**
     * Marker type with no members; ResponseCallback carries one of these into every task it posts.
     */
    public interface DialogOwner {
    }
}
