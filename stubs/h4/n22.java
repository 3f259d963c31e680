// Stand-in for Tink's com.google.crypto.tink.ProtoKeySerialization, with the output prefix as an unboxed enum int.
package h4;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.protobuf.ByteString;

public final class n22 extends p22 {
    private static final ProtoKeySerialization.OutputPrefixType[] PREFIXES = {
            ProtoKeySerialization.OutputPrefixType.UNKNOWN_PREFIX, ProtoKeySerialization.OutputPrefixType.TINK,
            ProtoKeySerialization.OutputPrefixType.LEGACY, ProtoKeySerialization.OutputPrefixType.RAW,
            ProtoKeySerialization.OutputPrefixType.CRUNCHY};

    public final String s;
    public final ByteString u;
    public final int w;
    public final Integer x;

    public n22(String typeUrl, ByteString value, int outputPrefix, Integer idRequirement) {
        this.s = typeUrl;
        this.u = value;
        this.w = outputPrefix;
        this.x = idRequirement;
    }

    /** The prefix becomes its proto number + 1 (UNKNOWN_PREFIX 1 ... CRUNCHY 5). */
    public static n22 from(ProtoKeySerialization serialization) {
        int prefix = 0;
        for (int i = 0; i < PREFIXES.length; i++) {
            if (PREFIXES[i] == serialization.getOutputPrefixType()) {
                prefix = i + 1;
            }
        }
        return new n22(serialization.getTypeUrl(), serialization.getValue(), prefix,
                serialization.getIdRequirementOrNull());
    }
}
