// Stands in for the Google Mobile Ads SDK's internal background initialization task.
package g3;

import android.content.Context;

public class InitializeRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public InitializeRunnable(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
