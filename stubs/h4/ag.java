// Stands in for the Google Mobile Ads SDK's app-open load listener bridge under its shrunk name.
package h4;

import androidx.fragment.app.r_2;

public final class ag {
    public final r_2 callback;

    public ag(r_2 callback, String adUnitId) {
        this.callback = callback;
    }
}
