/*
 * Coordinates the app's ads. AdInitializer sets whether ads are allowed from the subscription
 * state, starts or joins the shared Mobile Ads initialization, and mutes ad audio. When
 * initialization completes, AppOpenAdInitListener loads an app-open ad into the lazily created
 * InterstitialHolder, whose show method later displays it with forwarded callbacks.
 * InterstitialLoader separately loads a rewarded interstitial on demand behind a loading dialog
 * and shows it at once. All shared objects are static, so every caller sees the same holder,
 * loader and enabled flag.
 */
package adloader;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import g3.AdsConfig;
import g3.DeferredInitializeRunnable;
import g3.InitializationCallback;
import g3.InitializeRunnable;
import g3.MobileAdsSettingManager;

import h4.AdapterCreator;
import h4.AdsExecutors;
import h4.AdsFlags;
import h4.AdsLog;
import h4.InitializationFlags;

import app.dialog.LoadingDialog;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.game.SubscriptionPrefs;

import ads.appopen.AppOpenAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.common.internal.Preconditions;

public final class AdManager {
    /**
     * Written by AdInitializer.initialize as the inverse of the subscription flag and read by
     * AppOpenAdInitListener before loading; it stays true until initialize runs.
     */
    public static boolean adsEnabled = true;

    public static final AdInitializer initializer = new AdInitializer();
    /**
     * Each Lazy builds its object on the first getValue call and returns that same instance
     * afterwards, so getHolder and getLoader hand out one shared object apiece.
     */
    public static final Lazy callbackFactory = LazyKt.lazy(AdSlotSupplier.instance);
    public static final Lazy interstitialHolderFactory = LazyKt.lazy(InterstitialHolderSupplier.instance);
    public static final Lazy loaderFactory = LazyKt.lazy(InterstitialLoaderSupplier.instance);

    public static final class AdSlot {
    }

    /**
     * Shared slot for the preloaded app-open ad: AdLoadListener writes ad, and show reads it.
     */
    public static final class InterstitialHolder {
        public AppOpenAd ad;

        /**
         * Notified at most once per load result by AdLoadListener, which then resets it to null,
         * so a later result reaches a listener only if one is assigned again.
         */
        public LoadCallbacks listener;

        /**
         * Does nothing, and calls none of the callbacks, when no ad is held; otherwise the
         * forwarding callback is attached before show so the first showing event is received.
         */
        public final void show(Activity acy, FullScreenCallbacks callbacks) {
            Intrinsics.checkNotNull(acy, "acy");
            Intrinsics.checkNotNull(callbacks, "cber");
            AppOpenAd appOpenAd = ad;
            if (appOpenAd != null) {
                // Each method forwards to one FullScreenCallbacks method. onAdImpression() is ignored.
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdClicked() {
                        callbacks.onAdClicked();
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        callbacks.onAdDismissed();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        callbacks.onAdFailedToShow();
                    }

                    @Override
                    public final void onAdImpression() {
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        callbacks.onAdShowed();
                    }
                });
                appOpenAd.show(acy);
            }
        }
    }

    public static final class InterstitialLoader {
        public InterstitialLoader() {
        }

        /**
         * Shows a LoadingDialog for the whole load and dismisses it on either outcome. A failed
         * load calls onAdClosed directly, so the caller continues as after a closed ad; a loaded
         * ad is shown immediately. onAdClosedListener must be non-null, since both paths call it
         * without a check.
         */
        public final void loadInterstitial(Activity acy, OnAdClosedListener onAdClosedListener) {
            Intrinsics.checkNotNull(acy, "acy");

            LoadingDialog progressDialog = new LoadingDialog(acy);
            progressDialog.show();

            RewardedInterstitialAd.load(
                    acy, "ca-app-pub-0000000000000000/1111111111", new AdRequest(new AdRequest.Builder()),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {
                            progressDialog.dismiss();
                            onAdClosedListener.onAdClosed();
                        }

                        @Override
                        public final void onAdLoaded(Object ad) {
                            RewardedInterstitialAd rewardedAd = (RewardedInterstitialAd) ad;
                            progressDialog.dismiss();
                            // Attached before show so a dismissal or a show failure is reported
                            // through onAdClosed.
                            rewardedAd.setFullScreenContentCallback(new DismissCallback(onAdClosedListener));
                            rewardedAd.show(acy);
                        }
                    }
            );
        }
    }

    public static final class AdInitializer {
        public final void initialize(Context context) {
            Intrinsics.checkNotNull(context, "context");
            // This only gates loading in AppOpenAdInitListener, so when isOpenIdEnabled is true a
            // subscriber's SDK is still initialized and muted.
            adsEnabled = !SubscriptionPrefs.isSubscribed();
            if (SubscriptionPrefs.isOpenIdEnabled()) {
                AppOpenAdInitListener initListener = new AppOpenAdInitListener(context);
                MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
                // Queue the listener while initializing, report at once if done, else start initialization
                boolean startInitialization = false;
                synchronized (manager.initLock) {
                    if (manager.isInitializing) {
                        manager.initListeners.add(initListener);
                    } else if (manager.isInitialized) {
                        // If initialization already finished, the listener runs synchronously here
                        // while initLock is held, so its app-open load starts on this thread.
                        initListener.onInitializationComplete(manager.getInitializationStatus());
                    } else {
                        manager.isInitializing = true;
                        manager.initListeners.add(initListener);
                        startInitialization = true;
                    }
                }
                if (startInitialization) {
                    synchronized (manager.settingManagerLock) {
                        try {
                            // A RemoteException from any of these steps skips the rest of them but
                            // is only logged; flag loading and initialization below still run.
                            manager.ensureClient(context);
                            manager.client.setInitializationCallback(new InitializationCallback(manager));
                            manager.client.setAdapterCreator(new AdapterCreator());
                            Objects.requireNonNull(manager.configuration);
                            Objects.requireNonNull(manager.configuration);
                        } catch (RemoteException remoteException) {
                            AdsLog.error("MobileAdsSettingManager initialization failed", remoteException);
                        }
                        AdsFlags.init(context);
                        // Picks where startInitialization runs: the background executor, the
                        // deferred executor, or the calling thread when neither branch applies.
                        // Each executor branch also requires the stored backgroundInitFlag value
                        // to read true.
                        if (InitializationFlags.backgroundInit.get()
                                && (Boolean) AdsConfig.instance.flagValues.read(AdsFlags.backgroundInitFlag)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.background.execute(new InitializeRunnable(manager, context));
                        } else if (InitializationFlags.deferredInit.get()
                                && (Boolean) AdsConfig.instance.flagValues.read(AdsFlags.backgroundInitFlag)) {
                            AdsExecutors.deferred.execute(new DeferredInitializeRunnable(manager, context));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            manager.startInitialization(context);
                        }
                    }
                }
                // Runs on every call that passes the open-id check. checkState throws
                // IllegalStateException when no client exists, ending initialize; a
                // RemoteException from setAppMuted is only logged.
                MobileAdsSettingManager settings = MobileAdsSettingManager.getInstance();
                Object lock = settings.settingManagerLock;
                synchronized (lock) {
                    Preconditions.checkState(settings.client != null, "MobileAds.initialize() must be called prior to setting app muted state.");
                    try {
                        settings.client.setAppMuted(true);
                    } catch (RemoteException remoteException) {
                        AdsLog.warn("Unable to set app mute state.", remoteException);
                    }
                }
            }
        }


        public final InterstitialHolder getHolder() {
            return (InterstitialHolder) interstitialHolderFactory.getValue();
        }

        public final InterstitialLoader getLoader() {
            return (InterstitialLoader) loaderFactory.getValue();
        }
    }

    public interface LoadCallbacks {
        void onLoadFailed();

        void onLoadSucceeded();
    }

    /**
     * Called when an on-demand rewarded interstitial is over: after a failed load, a dismissal, or
     * a failure to show.
     */
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * Function0 that callbackFactory uses to build an AdSlot; each supplier here has one shared
     * instance and a private constructor passing arity 0.
     */
    public static final class AdSlotSupplier extends Lambda<Object> implements Function0<Object> {

        public static final AdSlotSupplier instance = new AdSlotSupplier();

        @Override
        public final Object invoke() {
            return new AdSlot();
        }

        private AdSlotSupplier() {
            super(0);
        }
    }

    public static final class InterstitialHolderSupplier extends Lambda<Object> implements Function0<Object> {

        public static final InterstitialHolderSupplier instance = new InterstitialHolderSupplier();

        @Override
        public final Object invoke() {
            return new InterstitialHolder();
        }

        private InterstitialHolderSupplier() {
            super(0);
        }
    }

    public static final class InterstitialLoaderSupplier extends Lambda<Object> implements Function0<Object> {

        public static final InterstitialLoaderSupplier instance = new InterstitialLoaderSupplier();

        @Override
        public final Object invoke() {
            return new InterstitialLoader();
        }

        private InterstitialLoaderSupplier() {
            super(0);
        }
    }

    /**
     * Receives the events of a held app-open ad shown through InterstitialHolder.show, one method
     * per forwarded SDK event.
     */
    public interface FullScreenCallbacks {
        void onAdClicked();

        void onAdDismissed();

        void onAdFailedToShow();

        void onAdShowed();
    }
}
