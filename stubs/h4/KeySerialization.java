// Stand-in for Tink's com.google.crypto.tink.ProtoKeySerialization, with the output prefix as an unboxed enum int.
package h4;

import com.google.protobuf.ByteString;

public final class KeySerialization extends Serialization {
    public final String typeUrl;
    public final ByteString value;
    public final int outputPrefix;
    public final Integer idRequirement;

    public KeySerialization(String typeUrl, ByteString value, int outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
