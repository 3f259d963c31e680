package adloader;

import androidx.fragment.app.r_2;

import com.google.android.gms.ads.AdError;

/**
 * Only o() and q() reach the listener, both as onAdClosed. The other callbacks are ignored.
 */
public final class DismissCallback extends r_2 {
    public final AdManager.OnAdClosedListener callback;

    public DismissCallback(AdManager.OnAdClosedListener callback) {
        this.callback = callback;
    }

    @Override
    public final void n() {
    }

    @Override
    public final void o() {
        this.callback.onAdClosed();
    }

    @Override
    public final void q(AdError adError) {
        this.callback.onAdClosed();
    }

    @Override
    public final void r() {
    }

    @Override
    public final void t() {
    }
}
