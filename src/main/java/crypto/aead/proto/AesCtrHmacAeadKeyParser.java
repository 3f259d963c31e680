/*
 * Turns serialized AES-CTR-HMAC AEAD key records into Tink key objects. parseKey checks the type
 * URL, decodes the protobuf, checks the version, the key and tag sizes and the hash, maps the
 * output prefix to a variant, and builds the parameters and then the key with both secret byte
 * strings. The class also implements several small interfaces and holds shared static instances,
 * helpers and an attribute array that are used elsewhere.
 */
package crypto.aead.proto;

import com.calmedor.mobile.cardgames.solitaire.R;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import g3.OutputPrefixTypeNames;
import g3.z0_2;

import h4.fr2;
import h4.jj1;
import h4.KeyParser;
import h4.KeySerialization;
import h4.on0;
import h4.Serialization;
import h4.rf1;
import h4.sb0;
import h4.vd0;
import h4.we0;

import analytics.session.HashTypeNames;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import m4.na;

import q4.w1_2;
import q4.x1_2;
import q4.y1_2;

import r.g_2;

public final class AesCtrHmacAeadKeyParser
        implements jj1, rf1, KeyParser, fr2, w1_2 {

    public static AesCtrHmacAeadKeyParser sharedInstance;
    /**
     * Styled attributes are read by their position in this array, so the order of the entries must
     * stay fixed.
     */
    public static final int[] recyclerViewAttrs = {16842948, 16842987, 16842993, R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager,
            R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    public static final sb0 serializationHelper = new sb0(1);
    public static final on0 outputPrefixHelper = new on0();
    public static final we0 hashTypeHelper = new we0(1);
    public static final AesCtrHmacAeadKeyParser INSTANCE = new AesCtrHmacAeadKeyParser();
    public static final AesCtrHmacAeadKeyParser primaryParser = new AesCtrHmacAeadKeyParser();
    public static final vd0 keyParamsHelper = new vd0(2);
    public static final AesCtrHmacAeadKeyParser secondaryParser = new AesCtrHmacAeadKeyParser();
    public static final AesCtrHmacAeadKeyParser tertiaryParser = new AesCtrHmacAeadKeyParser();

    @Override public Object a_6() {
        x1_2 ignored = y1_2.b;
        return (int) na.t.a().J();
    }

    /**
     * An unexpected type URL raises IllegalArgumentException, while bad protobuf bytes and values
     * outside the allowed ranges raise GeneralSecurityException or its subclass
     * InvalidAlgorithmParameterException.
     */
    @Override public Key parseKey(Serialization serialized) throws GeneralSecurityException {
        AesCtrHmacAeadParameters keyParams;
        Variant prefixType;
        // The argument must be a KeySerialization; anything else fails with a ClassCastException
        // at this cast.
        if (!((KeySerialization) serialized).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
        try {
            // With an empty extension registry, no protobuf extensions are recognized while
            // decoding.
            com.google.crypto.tink.proto.AesCtrHmacAeadKey proto = com.google.crypto.tink.proto.AesCtrHmacAeadKey.parseFrom(
                    ((KeySerialization) serialized).value, ExtensionRegistryLite.getEmptyRegistry());
            if (proto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCtrHmacAeadParameters.Builder builder = AesCtrHmacAeadParameters.builder();
            int va = proto.getAesCtrKey().getKeyValue().size();
            // Only AES-128, AES-192 and AES-256 key lengths pass; for example, a 20-byte key is
            // rejected.
            if (va != 16 && va != 24 && va != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(va)));
            }
            builder.setAesKeySizeBytes(va);
            int vb = proto.getHmacKey().getKeyValue().size();
            // Only a lower bound is checked here, so HMAC keys longer than 16 bytes are all
            // accepted.
            if (vb < 16) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", Integer.valueOf(vb)));
            }
            builder.setHmacKeySizeBytes(vb);
            int tagBytes = proto.getHmacKey().getParams().getTagSize();
            // Tags shorter than 10 bytes are rejected before the builder sees them.
            if (tagBytes < 10) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagBytes)));
            }
            builder.setTagSizeBytes(tagBytes);
            // The hash as an unboxed enum int: the proto number + 2.
            int hashValue = proto.getHmacKey().getParams().getHashValue() + 2;
            HashType hashType;
            // Undoing the offset gives the proto enum number: 1 is SHA1, 2 SHA384, 3 SHA256, 4
            // SHA512 and 5 SHA224. For example, a stored 3 becomes 5 and then case 3, which is
            // SHA256. The value 0 or any unknown number throws, and the error message names the
            // offset value.
            switch (hashValue - 2) {
                case 1:
                    hashType = HashType.SHA1;
                    break;
                case 2:
                    hashType = HashType.SHA384;
                    break;
                case 3:
                    hashType = HashType.SHA256;
                    break;
                case 4:
                    hashType = HashType.SHA512;
                    break;
                case 5:
                    hashType = HashType.SHA224;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse HashType: " + HashTypeNames.nameOf(hashValue));
            }
            builder.setHashType(hashType);
            int outputPrefix = ((KeySerialization) serialized).outputPrefix;
            // Prefix cases 2 and 4 both map to Variant.CRUNCHY. Any value outside 1 to 4 throws.
            switch (g_2.b(outputPrefix)) {
                case 1:
                    prefixType = Variant.TINK;
                    break;
                case 2:
                    prefixType = Variant.CRUNCHY;
                    break;
                case 3:
                    prefixType = Variant.NO_PREFIX;
                    break;
                case 4:
                    prefixType = Variant.CRUNCHY;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + OutputPrefixTypeNames.nameOf(outputPrefix));
            }
            // Because both CRUNCHY cases lead here, parsing and then serializing again may not
            // give back the original prefix number.
            builder.setVariant(prefixType);
            // Every key in this format uses a 16-byte IV; the parser never reads the stored one.
            keyParams = builder.setIvSizeBytes(16).build();
            AesCtrHmacAeadKey.Builder keyBuilder = AesCtrHmacAeadKey.builder();
            keyBuilder.setParameters(keyParams);
            // toByteArray returns a fresh copy, and SecretBytes wraps those bytes under the access
            // token that Tink requires for raw secret material.
            keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(proto.getAesCtrKey().getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
            keyBuilder.setHmacKeyBytes(SecretBytes.copyFrom(proto.getHmacKey().getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
            // The ID requirement comes from the serialization wrapper, not from the proto.
            keyBuilder.setIdRequirement(((KeySerialization) serialized).idRequirement);
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
        }
    }

    @Override public Object e_5(Object obj) {
        Exception exception = (Exception) obj;
        return "";
    }

    @Override public void e(Object r) {
        ((z0_2) r).d();
    }

    /**
     * Returns its input unchanged.
     */
    @Override public long l(long value) {
        return value;
    }
}
