// Stands in for the Google Mobile Ads service's answers: no fill unless a test switches filling on.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.r_2;

import ads.appopen.AppOpenAd;

public final class TestAds {
    public static volatile boolean fillAppOpen;
    public static volatile boolean fillRewarded;
    public static volatile AdError showError;
    public static volatile r_2 showing;
    public static volatile int loads;

    public static void reset() {
        fillAppOpen = false;
        fillRewarded = false;
        showError = null;
        showing = null;
        loads = 0;
    }

    public static void dismiss() {
        r_2 cb = showing;
        showing = null;
        cb.o();
    }

    public static void click() {
        showing.n();
    }

    /** Counts a load and answers it on the main looper: the ad if filling is on, else "No fill". */
    public static void load(boolean fill, r_2 cb, Object ad) {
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

    public static void show(r_2 cb, boolean alreadyShown) {
        AdError err = showError;
        showError = null;
        post(() -> {
            if (err != null || alreadyShown) {
                cb.q(err != null ? err : new AdError(1, "The ad has already been shown.", "stub"));
            } else {
                showing = cb;
                cb.t();
                cb.r();
            }
        });
    }

    public static final class AppOpenAdStub extends AppOpenAd {
        private r_2 callback;
        private boolean shown;

        @Override
        public void c(r_2 callback) {
            this.callback = callback;
        }

        @Override
        public void d(Activity activity) {
            show(callback, shown);
            shown = true;
        }

        @Override
        public ResponseInfo a() {
            return new ResponseInfo();
        }
    }
}
