/*
 * Runnable that repeats AppOpenAd.load's inline loading steps off the main thread, using the
 * values captured at construction. It builds the manager, sets the orientation unless it equals 3,
 * attaches the callback bridge and starts the load. A RemoteException is logged. An
 * IllegalStateException from any of these steps is reported through CrashReporter under
 * "AppOpenAd.load" instead of escaping the executor thread.
 */
package ads.appopen;

import android.content.Context;
import android.os.RemoteException;

import g3.AdRequestParcel;
import g3.AdSizeParcel;
import g3.AppOpenAdManager;
import g3.AppOpenAdManagerCreator;
import g3.OrientationParcel;
import g3.RequestConverter;
import g3.ClientFactory;
import g3.ClientRegistry;

import h4.AdsLog;
import h4.CrashReporter;
import h4.AdapterLoadInfo;
import h4.LoadCallbackBridge;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;

public final class AppOpenAdLoadTask implements Runnable {
    /**
     * Fixed at 1 and never set by the constructor, so the orientation-3 check in run always
     * passes.
     */
    public final int orientation = 1;
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequest request = this.request;
        int orientation = this.orientation;
        AppOpenAd.AppOpenAdLoadCallback callback = this.callback;
        try {
            final AdRequestParcel adRequest = request.parcel;
            final AdapterLoadInfo loadInfo = new AdapterLoadInfo();
            final RequestConverter converter = RequestConverter.instance;
            try {
                AdSizeParcel size = AdSizeParcel.appOpen();
                ClientFactory client = ClientRegistry.instance.clientFactory;
                Objects.requireNonNull(client);
                AppOpenAdManager ad = (AppOpenAdManager) new AppOpenAdManagerCreator(client, context, size, adUnitId, loadInfo).create(context, false);
                if (ad != null) {
                    // Orientation 3 would skip setOrientation; with the fixed value 1 the call is
                    // always made.
                    if (orientation != 3) {
                        ad.setOrientation(new OrientationParcel(orientation));
                    }
                    ad.setLoadListener(new LoadCallbackBridge(callback, adUnitId));
                    ad.loadAd(converter.convert(context, adRequest));
                }
            } catch (RemoteException e) {
                AdsLog.error("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            CrashReporter.of(context).report(e, "AppOpenAd.load");
        }
    }

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }
}
