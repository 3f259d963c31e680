// Stand-in for the R8 name helper of Tink's unboxed HashType enum (value = proto number + 2).
package analytics.session;

public final class u0 {
    public static String c(int value) {
        switch (value) {
            case 2:
                return "UNKNOWN_HASH";
            case 3:
                return "SHA1";
            case 4:
                return "SHA384";
            case 5:
                return "SHA256";
            case 6:
                return "SHA512";
            case 7:
                return "SHA224";
            default:
                return "null";
        }
    }
}
