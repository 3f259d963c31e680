// Stands in for the Google Mobile Ads SDK's AdLoadCallback (the loaded ad comes as an Object).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
