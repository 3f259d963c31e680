// Stand-in for Tink's key parser (com.google.crypto.tink.internal.KeyParser.parseKey), as an interface: the real one is an abstract class made by KeyParser.create.
package h4;

public interface KeyParser {
    com.google.crypto.tink.Key parseKey(Serialization serialized) throws java.security.GeneralSecurityException;
}
