// Stand-in for the R8 name helper of Tink's unboxed OutputPrefixType enum.
package g3;

public final class OutputPrefixTypeNames {
    /** The parser asks only for prefixes it rejects: 1 (UNKNOWN_PREFIX) or a value out of range. */
    public static String nameOf(int value) {
        return value == 1 ? "UNKNOWN_PREFIX" : "null";
    }
}
