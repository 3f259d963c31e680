// Stands in for the Google Mobile Ads service's answers: no fill unless a test switches filling on.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.appopen.AppOpenAd;

public final class TestAds {
    public static volatile boolean fillAppOpen;
    public static volatile boolean fillRewarded;
    public static volatile AdError showError;
    public static volatile FullScreenContentCallback showing;
    public static volatile int loads;

    public static void reset() {
        fillAppOpen = false;
        fillRewarded = false;
        showError = null;
        showing = null;
        loads = 0;
    }

    public static void dismiss() {
        FullScreenContentCallback cb = showing;
        showing = null;
        cb.onAdDismissedFullScreenContent();
    }

    public static void click() {
        showing.onAdClicked();
    }

    /** Counts a load and answers it on the main looper: the ad if filling is on, else "No fill". */
    public static void load(boolean fill, AdLoadCallback cb, Object ad) {
        loads++;
        post(() -> {
            if (fill) {
                cb.onAdLoaded(ad);
            } else {
                cb.onAdFailedToLoad(new LoadAdError(3, "No fill.", "stub"));
            }
        });
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void show(FullScreenContentCallback cb, boolean alreadyShown) {
        AdError err = showError;
        showError = null;
        post(() -> {
            if (err != null || alreadyShown) {
                cb.onAdFailedToShowFullScreenContent(err != null ? err : new AdError(1, "The ad has already been shown.", "stub"));
            } else {
                showing = cb;
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
        });
    }

    public static final class AppOpenAdStub extends AppOpenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // The activity goes unused here, while the SDK shows the ad over it.
            TestAds.show(callback, shown);
            shown = true;
        }

        /**
         * A new, empty ResponseInfo comes back on every call, unlike the SDK, whose info describes
         * the loaded response.
         */
        @Override
        public ResponseInfo getResponseInfo() {
            return new ResponseInfo();
        }
    }
}
