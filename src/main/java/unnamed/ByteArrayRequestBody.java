/*
 * Wraps a slice of a byte array as an x41 body. do__3 reports the slice length, if__3 returns the
 * stored type, and new__2 writes the slice to a ByteSink.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public final class ByteArrayRequestBody extends x41 {
    public final q41 contentType;
    public final int length;
    public final byte[] content;
    public final int offset;

    public ByteArrayRequestBody(q41 contentType, int length, byte[] content, int offset) {
        this.contentType = contentType;
        this.length = length;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long do__3() {
        return (long) length;
    }

    @Override
    @Nullable
    public q41 if__3() {
        return contentType;
    }

    @Override
    public void new__2(ByteSink bufferedSink) throws IOException {
        // Writes length bytes starting at offset: for offset 2 and length 3 it sends content[2],
        // content[3] and content[4].
        bufferedSink.write(content, offset, length);
    }
}
