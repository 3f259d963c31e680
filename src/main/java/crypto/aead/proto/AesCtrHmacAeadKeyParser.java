package crypto.aead.proto;

import com.calmedor.mobile.cardgames.solitaire.R;

import g3.t0_2;
import g3.z0_2;

import h4.az1;
import h4.bz1;
import h4.cb0;
import h4.cz1;
import h4.d22;
import h4.fr2;
import h4.jj1;
import h4.l92;
import h4.m42;
import h4.m82;
import h4.n12;
import h4.n22;
import h4.of1;
import h4.on0;
import h4.p22;
import h4.rf1;
import h4.sb0;
import h4.ty1;
import h4.vd0;
import h4.we0;
import h4.yy1;
import h4.zy1;

import analytics.session.u0;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import m4.na;

import q4.w1_2;
import q4.x1_2;
import q4.y1_2;

import r.g_2;

/**
 * Several static instances of this class exist under different names; the class has no instance
 * fields, so they all behave alike.
 */
public final class AesCtrHmacAeadKeyParser
        implements jj1, rf1, n12, fr2, w1_2 {

    public static AesCtrHmacAeadKeyParser sharedInstance;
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
     * Parses a serialized AES-CTR-HMAC AEAD key, checking type URL, version, key sizes, tag size,
     * hash and output prefix before building the key.
     */
    @Override public of1 d(p22 serialized) throws GeneralSecurityException {
        bz1 keyParams;
        az1 prefixType;
        d22 serialization = cz1.a;
        // Any other type URL fails with IllegalArgumentException rather than
        // GeneralSecurityException.
        if (!((n22) serialized).s.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
        try {
            m42 proto = m42.A(((n22) serialized).u, m82.c);
            if (proto.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            yy1 builder = new yy1();
            int va = proto.B().E().k();
            // AES keys must be exactly 16, 24 or 32 bytes.
            if (va != 16 && va != 24 && va != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(va)));
            }
            builder.a = va;
            int vb = proto.D().E().k();
            // The HMAC key must be at least 16 bytes, and the tag checked next at least 10 bytes.
            if (vb < 16) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", Integer.valueOf(vb)));
            }
            builder.b = vb;
            int tagBytes = proto.D().D().x();
            if (tagBytes < 10) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagBytes)));
            }
            builder.c = tagBytes;
            int hashValue = proto.D().D().D();
            zy1 hashType;
            // The stored hash value is offset by 2: value 3 gives case 1 and value 7 gives case 5.
            // Values outside 3 to 7 throw.
            switch (hashValue - 2) {
                case 1:
                    hashType = zy1.b;
                    break;
                case 2:
                    hashType = zy1.e;
                    break;
                case 3:
                    hashType = zy1.d;
                    break;
                case 4:
                    hashType = zy1.f;
                    break;
                case 5:
                    hashType = zy1.c;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse HashType: " + u0.c(hashValue));
            }
            builder.d = hashType;
            int outputPrefix = ((n22) serialized).w;
            // Prefix cases 2 and 4 both map to az1.c. Any value outside 1 to 4 throws.
            switch (g_2.b(outputPrefix)) {
                case 1:
                    prefixType = az1.b;
                    break;
                case 2:
                    prefixType = az1.c;
                    break;
                case 3:
                    prefixType = az1.d;
                    break;
                case 4:
                    prefixType = az1.c;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + t0_2.a(outputPrefix));
            }
            builder.e = prefixType;
            keyParams = builder.a();
            ty1 key = new ty1();
            key.a = keyParams;
            key.b = cb0.d(proto.B().E().g());
            key.c = cb0.d(proto.D().E().g());
            // The key id comes from the serialized wrapper, not from the proto bytes.
            key.d = ((n22) serialized).x;
            return key.a();
        } catch (l92 e) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
        }
    }

    /**
     * Ignores the exception and always returns an empty string.
     */
    @Override public Object e_5(Object obj) {
        Exception exception = (Exception) obj;
        return "";
    }

    @Override public void e(Object r) {
        ((z0_2) r).d();
    }

    /**
     * Identity mapping: the value is returned unchanged.
     */
    @Override public long l(long value) {
        return value;
    }
}
