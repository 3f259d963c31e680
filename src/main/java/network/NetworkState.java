/*
 * Reads connectivity through the context in AppContextHolder with the older NetworkInfo API; every
 * missing piece counts as not connected.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.AppContextHolder;

public final class NetworkState {
    private NetworkState() {
    }

    /**
     * Whether the active network is connected; false without an app context.
     */
    public static boolean isConnected() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return false;
        }
        // getSystemService can return null, which is treated like having no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as disconnected.
        return info != null && info.isConnected();
    }
}
