package ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import g3.c4_2;
import g3.d4_2;
import g3.g_2;
import g3.j4_2;
import g3.k0_2;
import g3.l2_2;
import g3.n_2;
import g3.p_2;
import g3.AdsConfig;

import h4.ag;
import h4.AppOpenFlags;
import h4.AdsExecutors;
import h4.fu;
import h4.AdsLog;
import h4.AdsFlags;

import java.util.Objects;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

import z3.m;

public abstract class AppOpenAd {

    public abstract void setFullScreenContentCallback(final FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract ResponseInfo getResponseInfo();

    /**
     * Context and adUnitId must be non-null, and the call must be made on the main thread.
     */
    @Deprecated
    public static void load(final Context context, final String adUnitId, final AdRequest request, final AppOpenAdLoadCallback callback) {
        m.i(context, "Context cannot be null.");
        m.i(adUnitId, "adUnitId cannot be null.");
        m.d("#008 Must be called on the main UI thread.");
        AdsFlags.init(context);
        // When both flags are on, loading runs on a background executor and this call returns at
        // once; otherwise it loads here.
        if (AppOpenFlags.backgroundLoad.get() && (Boolean) AdsConfig.instance.flagValues.read(AdsFlags.appOpenBackgroundLoadFlag)) {
            AdsExecutors.background.execute(new AppOpenAdLoadTask(context, adUnitId, request, callback));
            return;
        }
        l2_2 adRequest = request.a;
        fu loadInfo = new fu();
        c4_2 adapterResponseInfo = c4_2.a;
        // A RemoteException is only logged, and the callback then gets no result.
        try {
            d4_2 size = d4_2.v();
            n_2 client = p_2.f.b;
            Objects.requireNonNull(client);
            k0_2 ad = (k0_2) new g_2(client, context, size, adUnitId, loadInfo).d(context, false);
            // A null ad leaves the callback unregistered, so it is never called.
            if (ad != null) {
                ad.h2(new j4_2(1));
                ad.x1(new ag(callback, adUnitId));
                ad.v3(adapterResponseInfo.a(context, adRequest));
            }
        } catch (RemoteException e) {
            AdsLog.error("#007 Could not call remote method.", e);
        }
    }

    public static abstract class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
