// Stand-in for Tink's com.google.crypto.tink.Key.
package h4;

import com.google.crypto.tink.Key;

public final class of1 {
    public final Key key;

    public of1(Key key) {
        this.key = key;
    }
}
