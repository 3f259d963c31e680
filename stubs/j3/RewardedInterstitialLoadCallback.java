// Stands in for the Google Mobile Ads SDK's RewardedInterstitialAdLoadCallback.
package j3;

import androidx.fragment.app.r_2;

public abstract class RewardedInterstitialLoadCallback extends r_2 {
}
