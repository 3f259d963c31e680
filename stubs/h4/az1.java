// Stand-in for Tink's com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant constants.
package h4;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant;

public final class az1 {
    public static final az1 b = new az1(Variant.TINK);
    public static final az1 c = new az1(Variant.CRUNCHY);
    public static final az1 d = new az1(Variant.NO_PREFIX);

    public final Variant variant;

    private az1(Variant variant) {
        this.variant = variant;
    }
}
