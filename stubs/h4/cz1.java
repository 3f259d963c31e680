// Stand-in for Tink's AES-CTR-HMAC AEAD proto serialization constants (the type URL bytes).
package h4;

import com.google.crypto.tink.util.Bytes;

import java.nio.charset.StandardCharsets;

public final class cz1 {
    public static final d22 a = new d22(Bytes.copyFrom(
            "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey".getBytes(StandardCharsets.US_ASCII)));
}
