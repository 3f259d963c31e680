// Stand-in for Play services' com.google.android.gms.common.api.Api.
package x3;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    public a_2(String name, a_3 builder, f_2<?> key) {
    }

    /** Api.Client */
    public interface e_2 {
    }

    /** Api.ClientKey */
    public static final class f_2<C> {
    }

    /** Api.AbstractClientBuilder */
    public abstract static class a_3 {
        public abstract e_2 b(Context context, Looper looper, z3.c_2 commonSettings, Object options,
                y3.c_2 connectionCallbacks, y3.i_2 connectionFailedListener);
    }
}
