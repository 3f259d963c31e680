/*
 * Turns the full-screen events of a rewarded interstitial shown by InterstitialLoader into one
 * OnAdClosedListener call, so the caller resumes the same way whether the ad was closed or never
 * appeared.
 */
package adloader;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

/**
 * Only onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() reach the
 * listener, both as onAdClosed. The other callbacks are ignored.
 */
public final class DismissCallback extends FullScreenContentCallback {
    /**
     * Called without a null check, so it must be non-null.
     */
    public final AdManager.OnAdClosedListener callback;

    public DismissCallback(AdManager.OnAdClosedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.callback.onAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.callback.onAdClosed();
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
