// Stands in for the Google Play services argument and thread checks under their shrunk names.
package z3;

import android.os.Looper;

public final class m {
    public static <T> T i(T ref, Object msg) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(msg));
        }
        return ref;
    }

    public static void d(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }
}
