/*
 * Runs when Mobile Ads initialization completes, whether queued or called at once by
 * AdInitializer.initialize, and starts an app-open ad load into the shared holder.
 */
package adloader;

import android.content.Context;

import ads.appopen.AppOpenAd;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.game.SubscriptionPrefs;

import com.google.android.gms.ads.AdRequest;

public final class AppOpenAdInitListener implements OnInitializationCompleteListener {

    public final Context context;

    public AppOpenAdInitListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Context context = this.context;
        Intrinsics.checkNotNull(context, "$context");
        AdManager.AdInitializer initializer = AdManager.initializer;
        // Loads only when ads are enabled and the open_screen_ad preference is true; a missing
        // preference counts as false. The initialization status is ignored, and the result arrives
        // through AdLoadListener.
        if (AdManager.adsEnabled && SubscriptionPrefs.prefs.getBoolean("open_screen_ad", false)) {
            AdManager.InterstitialHolder holder = initializer.getHolder();
            Objects.requireNonNull(holder);
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdRequest.Builder()), new AdLoadListener(holder));
        }
    }
}
