// Stands in for the Google Mobile Ads SDK's deferred initialization task under its shrunk name.
package g3;

import android.content.Context;

public final class DeferredInitializeRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public DeferredInitializeRunnable(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
