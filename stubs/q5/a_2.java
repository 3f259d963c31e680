// Stand-in for Material Components' RippleUtils.sanitizeRippleDrawableColor.
package q5;

import android.content.res.ColorStateList;

public final class a_2 {
    public static ColorStateList a(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(0);
    }
}
