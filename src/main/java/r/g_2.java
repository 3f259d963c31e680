/*
 * Maps a 1-based enum code to its 0-based ordinal; a code of 0 throws NullPointerException.
 */
package r;

/**
 * Takes an unboxed enum value (1-based, 0 meaning null) to its ordinal.
 */
public final class g_2 {
    public static int b(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }
}
