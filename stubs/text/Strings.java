// Stands in for kotlin.text.StringsKt (kotlin-stdlib) under the name the project's files use.
package text;

import kotlin.text.StringsKt;

public final class Strings {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
