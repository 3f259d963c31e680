// Stands in for the Google Mobile Ads SDK's internal crash reporter: it only logs.
package h4;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    public static CrashReporter of(Context context) {
        return new CrashReporter();
    }

    public void report(Throwable t, String where) {
        Log.e("Ads", where, t);
    }
}
