// Stand-in for Material Components' RippleUtils.sanitizeRippleDrawableColor.
package com.google.android.material.ripple;

import android.content.res.ColorStateList;

public final class RippleUtils {
    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList color) {
        // Drops the library's warning log.
        return color != null ? color : ColorStateList.valueOf(0);
    }
}
