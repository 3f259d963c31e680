// Stand-in for Tink's AES-CTR-HMAC AEAD proto serialization constants (the type URL bytes).
package h4;

public final class cz1 {
    public static final d22 a = new d22();
}
