// Stand-in for Tink's serialization base (com.google.crypto.tink.internal.Serialization, which Tink 1.24 no longer has), as the key parser names it.
package h4;

public abstract class Serialization {
}
