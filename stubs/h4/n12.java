// Stand-in for Tink's key parser interface (KeyParser.parseKey).
package h4;

public interface n12 {
    com.google.crypto.tink.Key d(p22 serialized) throws java.security.GeneralSecurityException;
}
