// Stands in for the Google Mobile Ads SDK's internal settings manager (MobileAds initialization state).
package g3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import h4.AdapterCreator;
import com.google.android.gms.ads.TestAds;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public Client client;
    public final Object configuration = new Object();
    private final InitializationStatus status = new InitializationStatus();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return status;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client();
        }
    }

    public void startInitialization(Context context) {
        InitializationCallback callback = client.initializationCallback;
        // No SDK initialization runs here. The stored callback is only posted through TestAds, so
        // listeners hear of completion later, asynchronously.
        TestAds.post(callback::onInitialized);
    }

    void finishInitialization() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (initLock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    public static final class Client {
        public InitializationCallback initializationCallback;
        public boolean appMuted;

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            initializationCallback = callback;
        }

        /**
         * Empty body: the adapter creator is ignored in this stub.
         */
        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        }

        /**
         * The flag is only stored on this object and reaches no SDK.
         */
        public void setAppMuted(boolean muted) throws RemoteException {
            appMuted = muted;
        }
    }
}
