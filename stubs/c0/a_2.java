// Stand-in for androidx.core's DrawableCompat (the tint calls).
package c0;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static final class b_2 {
        public static void g(Drawable drawable, int tint) {
            drawable.setTint(tint);
        }

        public static void h(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        public static void i(Drawable drawable, PorterDuff.Mode mode) {
            drawable.setTintMode(mode);
        }
    }
}
