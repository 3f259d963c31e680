// Stands in for the Google Mobile Ads SDK's RewardedInterstitialAdLoadCallback.
package com.google.android.gms.ads.rewardedinterstitial;

import androidx.fragment.app.r_2;

public abstract class RewardedInterstitialAdLoadCallback extends r_2 {
}
