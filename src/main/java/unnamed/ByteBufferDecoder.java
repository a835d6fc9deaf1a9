/*
 * Adapts a ByteBuffer source to the BitmapDownsampler. canDecode reports true for every source
 * once a downsampler is set. decode wraps the buffer in a ByteBufferReader and passes it, with the
 * requested size and options, to the downsampler using its DECODE_FORMAT.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ByteBufferDecoder implements ResourceDecoder {
    public final BitmapDownsampler decoder;

    public ByteBufferDecoder(BitmapDownsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean canDecode(@NonNull Object source, @NonNull Options options) throws IOException {
        // A source that is not a ByteBuffer throws ClassCastException here.
        ByteBuffer object = (ByteBuffer) source;
        Objects.requireNonNull(decoder);
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        ByteBuffer object = (ByteBuffer) source;
        AtomicReference bufferPool = ByteBufferUtil.BUFFER_POOL;
        return decoder.decode(new ByteBufferUtil.ByteBufferReader(object), width, height, options, BitmapDownsampler.DECODE_FORMAT);
    }
}
