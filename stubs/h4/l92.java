// Stand-in for protobuf's com.google.protobuf.InvalidProtocolBufferException.
package h4;

import java.io.IOException;

public class l92 extends IOException {
    public l92(String message) {
        super(message);
    }
}
