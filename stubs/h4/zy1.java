// Stand-in for Tink's com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType constants.
package h4;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;

public final class zy1 {
    public static final zy1 b = new zy1(HashType.SHA1);
    public static final zy1 c = new zy1(HashType.SHA224);
    public static final zy1 d = new zy1(HashType.SHA256);
    public static final zy1 e = new zy1(HashType.SHA384);
    public static final zy1 f = new zy1(HashType.SHA512);

    public final HashType type;

    private zy1(HashType type) {
        this.type = type;
    }
}
