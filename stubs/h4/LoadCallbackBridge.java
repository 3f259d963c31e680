// Stands in for the Google Mobile Ads SDK's internal app-open load listener bridge.
package h4;

import com.google.android.gms.ads.AdLoadCallback;

public final class LoadCallbackBridge {
    public final AdLoadCallback callback;

    public LoadCallbackBridge(AdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
