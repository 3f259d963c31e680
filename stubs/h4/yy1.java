// Stand-in for Tink's com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Builder.
package h4;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

import java.security.GeneralSecurityException;

public final class yy1 {
    public int a;
    public int b;
    public int c;
    public zy1 d;
    public az1 e;

    /** Every key in this format uses a 16-byte IV, which the parser never reads. */
    public bz1 a() throws GeneralSecurityException {
        return new bz1(AesCtrHmacAeadParameters.builder()
                .setAesKeySizeBytes(a)
                .setHmacKeySizeBytes(b)
                .setTagSizeBytes(c)
                .setIvSizeBytes(16)
                .setHashType(d.type)
                .setVariant(e.variant)
                .build());
    }
}
