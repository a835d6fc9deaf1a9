/*
 * Serves media reads from an in-memory ByteBuffer, whose limit is reported as the size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferMediaDataSource extends android.media.MediaDataSource {

    public final ByteBuffer buffer;


    public BufferMediaDataSource(ThumbnailKeys.Key key, ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= this.buffer.limit()) {
            return -1;
        }
        int readPosition = (int) position;
        ((Buffer) this.buffer).position(readPosition);
        int reading = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, reading);
        return reading;
    }

    @Override
    public void close() {
    }
}
