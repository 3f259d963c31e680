// Stand-in for Material Components' MaterialColors.getColor(View, int).
package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            // The message text differs from the library's; the exception type matches.
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the attribute " + view.getResources().getResourceName(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
