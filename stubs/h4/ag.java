// Stands in for the Google Mobile Ads SDK's app-open load listener bridge under its shrunk name.
package h4;

import androidx.fragment.app.r_2;

import ads.appopen.AppOpenAd;
import z2.LoadAdError;

public final class ag {
    public final r_2 callback;

    public ag(r_2 callback, String adUnitId) {
        this.callback = callback;
    }

    public void loaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }

    public void failed(LoadAdError e) {
        callback.onAdFailedToLoad(e);
    }
}
