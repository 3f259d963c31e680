// Stands in for androidx.core.text.TextUtilsCompat: the layout direction of a locale.
package text;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleDirection {
    public static final int DEFAULT = 0;

    public static final class Resolver {
        public static int resolve(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
