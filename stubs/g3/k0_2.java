// Stands in for the Google Mobile Ads SDK's app-open ad manager: no fill unless a test switches filling on.
package g3;

import android.os.RemoteException;

import h4.ag;
import com.google.android.gms.ads.TestAds;

public final class k0_2 {
    private ag listener;

    public void h2(j4_2 orientation) throws RemoteException {
    }

    public void x1(ag listener) throws RemoteException {
        this.listener = listener;
    }

    public void v3(l2_2 request) throws RemoteException {
        TestAds.load(TestAds.fillAppOpen, listener.callback, new TestAds.AppOpenAdStub());
    }
}
