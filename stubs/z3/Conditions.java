// Stands in for the Google Play services precondition helper under its shrunk name.
package z3;

public final class Conditions {
    public static void checkState(boolean state, Object msg) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(msg));
        }
    }
}
