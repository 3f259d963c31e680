// Stands in for the encoding name of Google's datatransport runtime (com.google.android.datatransport.Encoding).
package codec;

public final class Format {
    /**
     * The name is dropped, unlike datatransport's Encoding, which keeps it and compares encodings
     * by it.
     */
    public Format(String name) {
    }
}
