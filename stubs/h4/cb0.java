// Stand-in for Tink's com.google.crypto.tink.util.SecretBytes.copyFrom with insecure access.
package h4;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

public final class cb0 {
    public static SecretBytes d(byte[] bytes) {
        return SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get());
    }
}
