// Stands in for the Google Mobile Ads SDK's client logger under its shrunk name.
package h4;

import android.util.Log;

public final class l30 {
    public static void i(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
