// Stands in for the encoding name of Google's datatransport runtime (com.google.android.datatransport.Encoding).
package codec;

public final class Format {
    public final String name;

    public Format(String name) {
        this.name = name;
    }
}
