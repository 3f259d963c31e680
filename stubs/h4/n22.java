// Stand-in for Tink's com.google.crypto.tink.ProtoKeySerialization, with the output prefix as an unboxed enum int.
package h4;

import com.google.protobuf.ByteString;

public final class n22 extends p22 {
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
}
