/*
 * Checks AesCtrHmacAeadKeyParser against keys that Tink itself serializes, and against hand-built
 * protos that break one rule at a time. A KeySerialization carries a type URL, the key proto
 * bytes, an output prefix number and an id requirement; parseKey turns it into a Tink
 * AesCtrHmacAeadKey or throws. ser() builds such a serialization from the sizes and numbers under
 * test, and fails() checks the exact exception class and part of its message.
 */
package crypto.aead.proto;

import static org.junit.Assert.*;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant;
import com.google.crypto.tink.aead.subtle.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.proto.*;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;

import h4.KeySerialization;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AesCtrHmacAeadKeyParserTest {
    static final Class<?> GSE = java.security.GeneralSecurityException.class;
    static final Class<?> IAPE = java.security.InvalidAlgorithmParameterException.class;
    static final String URL = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    final AesCtrHmacAeadKeyParser parser = AesCtrHmacAeadKeyParser.INSTANCE;

    /**
     * The static m4.na.flag is reset before and after every test, so the value set in
     * otherFunctions cannot reach other tests.
     */
    @Before @After public void reset() { m4.na.flag = 0; }

    @Test public void roundTrip() throws Exception {
        Variant[] variants = {Variant.TINK, Variant.NO_PREFIX, Variant.CRUNCHY};
        int[] prefixes = {2, 4, 5}; // their output prefixes TINK, RAW, CRUNCHY as proto number + 1
        for (HashType hash : new HashType[]{HashType.SHA1, HashType.SHA224, HashType.SHA256, HashType.SHA384, HashType.SHA512}) {
            for (int i = 0; i < 3; i++) {
                Variant variant = variants[i];
                // Id requirement 77 goes with the prefixed variants; NO_PREFIX must have none.
                AesCtrHmacAeadKey key = AesCtrHmacAeadKey.builder()
                        .setParameters(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(16).setHmacKeySizeBytes(16)
                                .setTagSizeBytes(16).setIvSizeBytes(16).setHashType(hash).setVariant(variant).build())
                        .setAesKeyBytes(SecretBytes.randomBytes(16)).setHmacKeyBytes(SecretBytes.randomBytes(16))
                        .setIdRequirement(variant == Variant.NO_PREFIX ? null : 77).build();
                ProtoKeySerialization s = AesCtrHmacAeadProtoSerialization.serializeKey(key, InsecureSecretKeyAccess.get());
                KeySerialization ser = new KeySerialization(s.getTypeUrl(), s.getValue(), prefixes[i], s.getIdRequirementOrNull());
                // Each of the 15 hash and variant pairs must parse back to a key equal to the
                // original.
                assertTrue(parser.parseKey(ser).equalsKey(key));
            }
        }
    }

    static KeySerialization ser(int version, int aes, int hmac, int tag, int hash, int prefix) {
        // Only the lengths of the key byte arrays vary between cases.
        ByteString proto = com.google.crypto.tink.proto.AesCtrHmacAeadKey.newBuilder().setVersion(version)
                .setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[aes])))
                .setHmacKey(HmacKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[hmac]))
                        .setParams(HmacParams.newBuilder().setHashValue(hash).setTagSize(tag)))
                .build().toByteString();
        // The id requirement is always 5 here.
        return new KeySerialization(URL, proto, prefix, 5);
    }

    void fails(KeySerialization s, Class<?> type, String text) {
        try {
            parser.parseKey(s);
            fail();
        } catch (Exception e) {
            // The class must match exactly, so an InvalidAlgorithmParameterException does not pass
            // where a plain GeneralSecurityException is expected, even though it is a subclass.
            assertEquals(type, e.getClass());
            assertTrue(e.getMessage().contains(text));
        }
    }

    @Test public void rejectsBadKeys() throws Exception {
        // A valid key with prefix number 3 parses to a CRUNCHY variant.
        assertTrue(parser.parseKey(ser(0, 16, 16, 10, 3, 3)).getParameters().toString().contains("CRUNCHY"));
        // Each failing case changes one field from the valid base: the type URL, unparsable bytes,
        // the version, AES size 20, HMAC size 15, tag size 9, hash value 0 and prefix 1.
        fails(new KeySerialization(URL + "x", ByteString.EMPTY, 2, 5), IllegalArgumentException.class, "type URL");
        fails(new KeySerialization(URL, ByteString.copyFrom(new byte[]{8}), 2, 5), GSE, "Parsing");
        fails(ser(1, 16, 32, 16, 3, 2), GSE, "version 0");
        fails(ser(0, 20, 32, 16, 3, 2), IAPE, "size 20");
        fails(ser(0, 16, 15, 16, 3, 2), IAPE, "bytes 15");
        fails(ser(0, 16, 32, 9, 3, 2), GSE, "bytes 9");
        fails(ser(0, 16, 32, 16, 0, 2), GSE, "HashType: UNKNOWN_HASH");
        // Prefix 1 is proto value 0 under the plus-one numbering, which reports as UNKNOWN_PREFIX.
        fails(ser(0, 16, 32, 16, 3, 1), GSE, "OutputPrefixType: UNKNOWN_PREFIX");
    }

    @Test public void otherFunctions() {
        m4.na.flag = 7;
        assertEquals(7, parser.a_6());
        assertEquals("", parser.e_5(new Exception()));
        assertEquals(-3L, parser.l(-3L));
        // A one-element array lets the anonymous class record the call, because captured locals
        // must be effectively final.
        boolean[] called = {false};
        parser.e(new g3.z0_2() {
            @Override public void d() {
                called[0] = true;
            }
        });
        assertTrue(called[0]);
    }
}
