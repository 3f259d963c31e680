/*
 * Splash screen that shows a full-screen ad when ads are enabled and then hands off to
 * SplashNavigateTask. Every navigation and timeout is posted on one main-thread handler. Clearing
 * that handler with removeCallbacksAndMessages(null) therefore cancels the 4-second SplashSkipTask
 * as well as any pending navigation. If an ad is already loaded it is shown at once. Otherwise,
 * load callbacks decide whether to show the ad or to navigate after one second. SplashCallback
 * reacts to the ad's lifecycle and, after a click, defers navigation to onResume.
 */
package com.calmedor.mobile.cardgames.solitaire;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import adloader.AdManager;
import app.core.ImageCropActivity;
import app.game.SplashNavigateTask;
import app.game.SplashSkipTask;

public final class AcySplash extends ImageCropActivity {
    // splash activity for solitaire

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by onLoadFailed so that a later load result neither shows an ad nor schedules a second
     * navigation.
     */
    public boolean proceeded;
    /**
     * Set when the ad is clicked. Navigation then waits for the next onResume.
     */
    public boolean pendingResume;
    public final SplashCallback adListener = new SplashCallback();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.AdInitializer initializer = AdManager.initializer;
        if (AdManager.adsEnabled) {
            // Fallback timeout: unless something clears the handler first, SplashSkipTask runs
            // after 4 seconds.
            handler.postDelayed(new SplashSkipTask(this), 4000L);
            boolean adLoaded = initializer.getHolder().ad != null;
            AdManager.InterstitialHolder holder = initializer.getHolder();
            if (adLoaded) {
                holder.show(this, adListener);
            } else {
                AdManager.LoadCallbacks loadCallbacks = new AdManager.LoadCallbacks() {

                    @Override
                    public final void onLoadFailed() {
                        if (!proceeded) {
                            // Drops the 4-second skip task before scheduling the one-second
                            // navigation, so only one of them runs.
                            handler.removeCallbacksAndMessages(null);
                            scheduleMain(1000L);
                            proceeded = true;
                        }
                    }

                    @Override
                    public final void onLoadSucceeded() {
                        if (!proceeded) {
                            AdManager.initializer.getHolder().show(AcySplash.this, adListener);
                        }
                    }
                };
                // With no ad ready yet, these callbacks are attached to the holder, and the load
                // outcome picks the path.
                holder.listener = loadCallbacks;
            }
        } else {
            scheduleMain(1000L);
        }
    }

    /**
     * Even with a delay of 0, the task runs on a later pass of the main looper, not inside the
     * caller.
     */
    public final void scheduleMain(long delayMillis) {
        handler.postDelayed(new SplashNavigateTask(this), delayMillis);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Navigation after an ad click waits for the user to come back to this activity.
        if (pendingResume) {
            scheduleMain(0L);
        }
    }

    private final class SplashCallback implements AdManager.FullScreenCallbacks {

        @Override
        public final void onAdShowed() {
            // Once the ad is on screen, the pending skip task is removed, so the splash cannot
            // navigate away behind the ad.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public final void onAdDismissed() {
            // Closing the ad navigates without delay. The timeout was already removed when the ad
            // showed.
            scheduleMain(0L);
        }

        @Override
        public final void onAdFailedToShow() {
            // A failure to show also clears the timeout, then navigates immediately.
            handler.removeCallbacksAndMessages(null);
            scheduleMain(0L);
        }

        @Override
        public final void onAdClicked() {
            pendingResume = true;
        }
    }
}
