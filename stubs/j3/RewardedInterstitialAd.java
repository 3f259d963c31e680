// Stands in for the Google Mobile Ads SDK's RewardedInterstitialAd: no fill unless a test switches filling on.
package j3;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.r_2;

import z2.AdRequest;
import z2.TestAds;
import com.google.android.gms.common.internal.Preconditions;

public class RewardedInterstitialAd {
    private r_2 callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialLoadCallback callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
        TestAds.load(TestAds.fillRewarded, callback, new RewardedInterstitialAd());
    }

    public void setCallback(r_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        TestAds.show(callback, shown);
        shown = true;
    }
}
