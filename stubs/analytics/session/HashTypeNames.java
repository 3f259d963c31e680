// Stand-in for the R8 name helper of Tink's unboxed HashType enum (value = proto number + 2).
package analytics.session;

public final class HashTypeNames {
    /** The parser asks only for hashes it rejects: 2 (UNKNOWN_HASH) or a value out of range. */
    public static String nameOf(int value) {
        return value == 2 ? "UNKNOWN_HASH" : "null";
    }
}
