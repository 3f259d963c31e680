/*
 * A response body seen as its declared length and a byte source to read.
 */
package net.soltezo;

import stream.ByteSource;

public interface HttpBody {
    /** The declared length in bytes, or -1 when unknown. */
    long contentLength();

    ByteSource source();
}
