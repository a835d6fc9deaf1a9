/*
 * Turns a decoded GIF resource back into raw bytes for Glide. It reads a ByteBuffer through the
 * drawable's field chain, then either returns that buffer's backing array or copies the contents
 * into a new array, and wraps the result in a BytesResource.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class GifToBytesTranscoder implements ResourceTranscoder2<GifDrawable, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull LoadOptions options) {
        ByteBuffer buffer = toTranscode.get().new__2.do__3.do__3.try__2().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
        ByteBufferUtil.ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new ByteBufferUtil.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        byte[] bytes;
        // Reuse the backing array only when it covers exactly the buffer's contents
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = buffer.array();
        } else {
            ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
            // The copy is sized to limit and read from position 0, so it holds every byte up to
            // limit whatever position the buffer had; e.g. limit 4096 gives a 4096-byte array.
            bytes = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
