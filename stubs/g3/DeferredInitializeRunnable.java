// Stands in for the Google Mobile Ads SDK's internal deferred initialization task.
package g3;

import android.content.Context;

public final class DeferredInitializeRunnable extends InitializeRunnable {
    public DeferredInitializeRunnable(MobileAdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
