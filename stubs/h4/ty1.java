// Stand-in for Tink's com.google.crypto.tink.aead.AesCtrHmacAeadKey.Builder.
package h4;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class ty1 {
    public bz1 a;
    public SecretBytes b;
    public SecretBytes c;
    public Integer d;

    public of1 a() throws GeneralSecurityException {
        return new of1(AesCtrHmacAeadKey.builder()
                .setParameters(a.parameters)
                .setAesKeyBytes(b)
                .setHmacKeyBytes(c)
                .setIdRequirement(d)
                .build());
    }
}
