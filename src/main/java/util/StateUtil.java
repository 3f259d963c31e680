/*
 * Compares two unboxed enum state codes by plain int equality, so 0 matches only 0.
 */
package util;

public final class StateUtil {
    private StateUtil() {
    }

    /**
     * Equality of two unboxed enum states, where 0 means unset.
     */
    public static boolean matches(int a, int b) {
        return a == b;
    }
}
