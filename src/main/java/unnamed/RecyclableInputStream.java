package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Wraps an input stream; reads and skips record an {@link IOException} instead of throwing it.
 *
 * @see #release()
 */
public class RecyclableInputStream extends InputStream {
    /**
     * Shared by all instances and locked on itself in release.
     */
    public static final Queue<RecyclableInputStream> POOL;

    /**
     * Null after release, so calling any method afterwards throws NullPointerException.
     */
    public InputStream wrapped;
    public IOException exception;

    static {
        // Reading the field makes sure Util is initialized before the pool.
        char[] chars = Util.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    /**
     * A failed read returns -1, the same as end of stream. Check exception to tell them apart.
     */
    @Override
    public int read(byte[] b) {
        try {
            return wrapped.read(b);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) {
        try {
            return wrapped.read(b, off, len);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    /**
     * Clears the wrapped {@link InputStream} and the recorded exception and returns the current
     * instance to the pool.
     */
    public void release() {
        // Does not close the wrapped stream. Close it before releasing.
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }
}
