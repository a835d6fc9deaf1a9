/*
 * A destination for bytes taken from a Buffer, closable and flushable, that exposes a timeout
 * policy.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink
        extends Closeable, Flushable {

    /**
     * Takes byteCount bytes from source.
     */
    void write(Buffer source, long byteCount)
            throws IOException;

    @Override
    void flush()
            throws IOException;

    Timeout timeout();

    @Override
    void close()
            throws IOException;
}
