// Stand-in for R8's unboxed-enum ordinal helper.
package r;

public final class g_2 {
    public static int b(int i) {
        if (i == 0) throw null;
        return i - 1;
    }
}
