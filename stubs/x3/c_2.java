// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi; nothing binds a service.
package x3;

import android.content.Context;

public class c_2<O> {
    public c_2(Context context, x3.a_2<O> api, O options, a_2 settings) {
    }

    /** Without a service the call is not run; the task completes at once with no result. */
    public final <R> t4.h_2<R> c(int method, y3.k_2<?, R> call) {
        return new t4.h_2<>();
    }

    /** GoogleApi.Settings */
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }
}
