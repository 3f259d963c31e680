// Stands in for the Google Mobile Ads SDK's request converter under its shrunk name.
package g3;

import android.content.Context;

public final class c4_2 {
    public static final c4_2 a = new c4_2();

    public l2_2 a(Context context, l2_2 request) {
        return request;
    }
}
