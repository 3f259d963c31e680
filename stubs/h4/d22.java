// Stand-in for Tink's com.google.crypto.tink.util.Bytes holder.
package h4;

import com.google.crypto.tink.util.Bytes;

public final class d22 {
    public final Bytes bytes;

    public d22(Bytes bytes) {
        this.bytes = bytes;
    }
}
