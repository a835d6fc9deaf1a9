/*
 * Input stream wrapper that, after mark(n), allows at most n bytes to be read or skipped until
 * reset() removes the cap. Each read and skip first asks clampToLimit how many bytes are allowed,
 * then consume subtracts the number that actually passed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

    // default - unlimited
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    @Override
    public synchronized void mark(int readlimit) {
        // The read limit doubles as the byte budget: mark(10) followed by read(buf, 0, 64) reads
        // at most 10 bytes, and the next read returns -1.
        super.mark(readlimit);
        remaining = readlimit;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        remaining = Integer.MIN_VALUE;
    }

    @Override
    public int read() throws IOException {
        long len = clampToLimit(1);
        if (len == -1) {
            return -1;
        } else {
            int read = super.read();
            consume(1);
            return read;
        }
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        long len = clampToLimit(byteCount);
        if (len == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, (int) len);
        consume(read);
        return read;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long len = clampToLimit(byteCount);
        if (len == -1) {
            // With the budget used up, skip reports 0 bytes rather than -1.
            return 0;
        }
        long skip = super.skip(len);
        consume(skip);
        return skip;
    }

    @Override
    public int available() throws IOException {
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    public final void consume(long count) {
        // A count of -1 is the end-of-stream return of read(byte[], int, int), not a byte count,
        // so nothing is subtracted.
        if (remaining != Integer.MIN_VALUE && count != -1) { // we care but read() was EOF.
            remaining -= count;
        }
    }

    /**
     * Returns -1 once the budget is zero; otherwise byteCount is lowered to the remaining budget,
     * or returned unchanged when no mark is set.
     */
    public final long clampToLimit(long byteCount) {
        if (remaining == 0) {
            return -1;
        }
        if (remaining != Integer.MIN_VALUE) { // we care
            if (byteCount > remaining) {
                byteCount = remaining;
            }
        }
        return byteCount;
    }
}
