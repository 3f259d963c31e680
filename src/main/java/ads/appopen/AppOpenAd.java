/*
 * Defines the public surface of an app-open ad and its static load entry point. load checks its
 * arguments on the main thread, then either hands the work to a background executor as an
 * AppOpenAdLoadTask or runs the same steps inline. Those steps build an app-open size, create a
 * manager through the registered client factory, attach an orientation and a callback bridge, and
 * start the load with the converted request. A RemoteException is logged and not rethrown, so the
 * caller learns of the outcome only through its callback.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import g3.AdRequestParcel;
import g3.AdSizeParcel;
import g3.AdsConfig;
import g3.AppOpenAdManager;
import g3.AppOpenAdManagerCreator;
import g3.OrientationParcel;
import g3.ClientFactory;
import g3.ClientRegistry;
import g3.RequestConverter;

import h4.AdsExecutors;
import h4.AdsFlags;
import h4.AdsLog;
import h4.AppOpenFlags;
import h4.AdapterLoadInfo;
import h4.LoadCallbackBridge;

import java.util.Objects;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AppOpenAd {

    public abstract void setFullScreenContentCallback(final FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract ResponseInfo getResponseInfo();

    @Deprecated
    public static void load(final Context context, final String adUnitId, final AdRequest request, final AppOpenAdLoadCallback callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdsFlags.init(context);
        // The background path needs both the AppOpenFlags switch and the flag read from AdsConfig;
        // if either is off, loading continues inline on the calling main thread.
        if (AppOpenFlags.backgroundLoad.get() && (Boolean) AdsConfig.instance.flagValues.read(AdsFlags.appOpenBackgroundLoadFlag)) {
            AdsExecutors.background.execute(new AppOpenAdLoadTask(context, adUnitId, request, callback));
            return;
        }
        AdRequestParcel adRequest = request.parcel;
        AdapterLoadInfo loadInfo = new AdapterLoadInfo();
        RequestConverter converter = RequestConverter.instance;
        try {
            AdSizeParcel size = AdSizeParcel.appOpen();
            ClientFactory client = ClientRegistry.instance.clientFactory;
            Objects.requireNonNull(client);
            // create may return null, in which case no listener is attached and no load starts.
            AppOpenAdManager ad = (AppOpenAdManager) new AppOpenAdManagerCreator(client, context, size, adUnitId, loadInfo).create(context, false);
            if (ad != null) {
                // The inline path always passes orientation 1, the same value AppOpenAdLoadTask
                // fixes in its orientation field.
                ad.setOrientation(new OrientationParcel(1));
                ad.setLoadListener(new LoadCallbackBridge(callback, adUnitId));
                ad.loadAd(converter.convert(context, adRequest));
            }
        } catch (RemoteException e) {
            // A failed remote call is logged and swallowed here, so load itself never throws
            // RemoteException to the caller.
            AdsLog.error("#007 Could not call remote method.", e);
        }
    }

    public static abstract class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
