// Stands in for the Google Mobile Ads SDK's internal app-open ad manager: no fill unless a test switches filling on.
package g3;

import android.os.RemoteException;

import h4.LoadCallbackBridge;
import com.google.android.gms.ads.TestAds;

public final class AppOpenAdManager {
    private LoadCallbackBridge listener;

    public void setOrientation(OrientationParcel orientation) throws RemoteException {
    }

    public void setLoadListener(LoadCallbackBridge listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        TestAds.load(TestAds.fillAppOpen, listener.callback, new TestAds.AppOpenAdStub());
    }
}
