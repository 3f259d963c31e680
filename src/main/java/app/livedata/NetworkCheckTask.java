package app.livedata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;

import app.core.AppGlobals;
import app.game.NetworkCallback;

import java.io.IOException;

/**
 * Kind 0 removes the subscriber's observer from the source; any other kind checks connectivity and
 * then reports the failed request to the dialog owner.
 */
public final class NetworkCheckTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SourceHolder holder = (SourceHolder) first;
                Subscriber subscriber = (Subscriber) second;
                LiveData source = holder.source;
                VersionedObserver observer = subscriber.observer;
                // The observer is built once and kept on the subscriber, so the source is always
                // asked to remove the same instance for it.
                if (observer == null) {
                    observer = new VersionedObserver(subscriber);
                    subscriber.observer = observer;
                }
                source.removeObserver(observer);
                break;
            }
            default: {
                // The owner must also implement NetworkCallback, or the cast made when reporting
                // the failure throws ClassCastException.
                AppGlobals.DialogOwner dialogOwner = (AppGlobals.DialogOwner) first;
                IOException t = (IOException) second;
                // A null owner means nothing is checked or reported.
                if (dialogOwner != null) {
                    Context app = AppGlobals.app;
                    boolean connected = false;
                    // With no global context or connectivity service, the device counts as
                    // offline.
                    if (app != null) {
                        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (cm != null) {
                            Network activeNetwork = cm.getActiveNetwork();
                            // When there is no active network the capabilities are null, so
                            // connected stays false.
                            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                            // Connected over Wi-Fi, cellular or Ethernet.
                            connected = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                        }
                    }
                    if (connected) {
                        t.toString();
                    }
                    ((NetworkCallback) dialogOwner).onFailure();
                }
            }
        }
    }

    public NetworkCheckTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
