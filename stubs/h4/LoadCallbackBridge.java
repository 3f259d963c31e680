// Stands in for the Google Mobile Ads SDK's app-open load listener bridge under its shrunk name.
package h4;

import com.google.android.gms.ads.AdLoadCallback;

public final class LoadCallbackBridge {
    public final AdLoadCallback callback;

    public LoadCallbackBridge(AdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
