// Stands in for the Google Mobile Ads SDK's crash reporter under its shrunk name: it only logs.
package h4;

import android.content.Context;
import android.util.Log;

public final class dy {
    public static dy c(Context context) {
        return new dy();
    }

    public void a(Throwable t, String where) {
        Log.e("Ads", where, t);
    }
}
