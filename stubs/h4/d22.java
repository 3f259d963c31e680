// Stand-in for Tink's com.google.crypto.tink.util.Bytes holder.
package h4;

public final class d22 {
}
