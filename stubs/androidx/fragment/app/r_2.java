// Stands in for the Google Mobile Ads SDK's callback base (load and full-screen content callbacks) under its shrunk name.
package androidx.fragment.app;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/** n clicked, o dismissed, q failed to show, r impression, t showed. */
public abstract class r_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void n() {
    }

    public void o() {
    }

    public void q(AdError error) {
    }

    public void r() {
    }

    public void t() {
    }
}
