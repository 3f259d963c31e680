// Stand-in for androidx.core's ViewCompat (the relative-padding calls).
package k0;

import android.view.View;

public final class w_2 {
    public static final class e_2 {
        public static int f(View view) {
            return view.getPaddingStart();
        }

        public static int e(View view) {
            return view.getPaddingEnd();
        }

        public static void k(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
