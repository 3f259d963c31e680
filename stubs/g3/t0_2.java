// Stand-in for the R8 name helper of Tink's unboxed OutputPrefixType enum.
package g3;

public final class t0_2 {
    public static String a(int value) {
        switch (value) {
            case 1:
                return "UNKNOWN_PREFIX";
            case 2:
                return "TINK";
            case 3:
                return "LEGACY";
            case 4:
                return "RAW";
            case 5:
                return "CRUNCHY";
            default:
                return "null";
        }
    }
}
