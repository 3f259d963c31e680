/*
 * Receives the result of an app-open ad load and records it in the shared InterstitialHolder. A
 * failure clears the held ad and a success stores it; either way the pending LoadCallbacks is told
 * once, then cleared.
 */
package adloader;

import ads.appopen.AppOpenAd;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager.InterstitialHolder holder;

    public AdLoadListener(AdManager.InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        holder.ad = null;
        AdManager.LoadCallbacks listener = holder.listener;
        if (listener != null) {
            listener.onLoadFailed();
        }

        holder.listener = null;
    }

    @Override
    public final void onAdLoaded(Object o) {
        AppOpenAd appOpenAd = (AppOpenAd) o;
        // Stored before notifying so the listener can show it at once.
        holder.ad = appOpenAd;
        
        AdManager.LoadCallbacks listener = holder.listener;
        if (listener != null) {
            listener.onLoadSucceeded();
        }

        holder.listener = null;
    }
}
