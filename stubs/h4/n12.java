// Stand-in for Tink's key parser interface (KeyParser.parseKey).
package h4;

public interface n12 {
    of1 d(p22 serialized) throws java.security.GeneralSecurityException;
}
