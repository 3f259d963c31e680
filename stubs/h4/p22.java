// Stand-in for Tink's serialization base (com.google.crypto.tink.Serialization), as the key parser names it.
package h4;

public abstract class p22 {
}
