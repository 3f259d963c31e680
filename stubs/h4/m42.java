// Stand-in for Tink's com.google.crypto.tink.proto.AesCtrHmacAeadKey message, handing on to the real proto.
package h4;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class m42 {
    public final AesCtrHmacAeadKey proto;

    public m42(AesCtrHmacAeadKey proto) {
        this.proto = proto;
    }

    public static m42 A(ByteString value, m82 registry) throws l92 {
        try {
            return new m42(AesCtrHmacAeadKey.parseFrom(value, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new l92(e.getMessage());
        }
    }

    public int x() {
        return proto.getVersion();
    }

    public Aes B() {
        return new Aes(proto.getAesCtrKey().getKeyValue());
    }

    public Hmac D() {
        return new Hmac(proto.getHmacKey());
    }

    public static final class Aes {
        private final ByteString keyValue;

        Aes(ByteString keyValue) {
            this.keyValue = keyValue;
        }

        public KeyBytes E() {
            return new KeyBytes(keyValue);
        }
    }

    public static final class Hmac {
        private final HmacKey key;

        Hmac(HmacKey key) {
            this.key = key;
        }

        public KeyBytes E() {
            return new KeyBytes(key.getKeyValue());
        }

        public Params D() {
            return new Params(key.getParams());
        }
    }

    public static final class Params {
        private final HmacParams params;

        Params(HmacParams params) {
            this.params = params;
        }

        public int x() {
            return params.getTagSize();
        }

        /** The hash as an unboxed enum int: the proto number + 2. */
        public int D() {
            return params.getHashValue() + 2;
        }
    }

    public static final class KeyBytes {
        private final ByteString bytes;

        KeyBytes(ByteString bytes) {
            this.bytes = bytes;
        }

        public int k() {
            return bytes.size();
        }

        public byte[] g() {
            return bytes.toByteArray();
        }
    }
}
