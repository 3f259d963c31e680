// Stand-in for Tink's com.google.crypto.tink.aead.AesCtrHmacAeadParameters.
package h4;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

public final class bz1 {
    public final AesCtrHmacAeadParameters parameters;

    public bz1(AesCtrHmacAeadParameters parameters) {
        this.parameters = parameters;
    }
}
