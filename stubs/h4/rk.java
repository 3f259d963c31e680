// Stands in for the Google Mobile Ads SDK's flag registry under its shrunk name.
package h4;

import android.content.Context;

public final class rk {
    public static final AdsFlags.Flag O8 = new AdsFlags.Flag();

    public static void a(Context context) {
    }
}
