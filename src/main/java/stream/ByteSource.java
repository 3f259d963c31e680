/*
 * Closeable source of a byte array, read through readAllBytes, which may throw IOException.
 */
package stream;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    byte[] readAllBytes() throws IOException;
}
