/*
 * Decodes bitmaps from input streams through a Downsampler. The decode method buffers the stream
 * if needed, takes a wrapper from a shared pool and limits it, then passes callbacks that link the
 * buffered stream and that wrapper. Afterwards it releases the wrapper, and the buffer only if it
 * created it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class StreamBitmapDecoder implements ResourceDecoder {
    public final Downsampler decoder;
    public final ArrayPool2 bitmapPool;

    public StreamBitmapDecoder(Downsampler decoder, ArrayPool2 bitmapPool) {
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean canDecode(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        // Accepts every stream; the only check is that a Downsampler was supplied.
        Objects.requireNonNull(this.decoder);
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        boolean ownsStream;
        RecyclableBufferedInputStream bufferedStream;
        // A stream that is already buffered this way is used as it is and left for its creator to
        // release; any other stream gets a pool-backed buffer that this method owns.
        if (stream instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) stream;
            ownsStream = false;
        } else {
            ownsStream = true;
            bufferedStream = new RecyclableBufferedInputStream(stream, this.bitmapPool);
        }

        RecyclableInputStream recyclableStream;
        // The pool is shared, so polling is synchronized on it; an empty pool gives null and a
        // fresh wrapper.
        synchronized (RecyclableInputStream.POOL) {
            recyclableStream = RecyclableInputStream.POOL.poll();
        }
        if (recyclableStream == null) {
            recyclableStream = new RecyclableInputStream();
        }
        recyclableStream.wrapped = bufferedStream;

        LimitedInputStream limitedStream = new LimitedInputStream(recyclableStream);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, recyclableStream);
        try {
            return this.decoder.decode(limitedStream, width, height, options, callbacks);
        } finally {
            recyclableStream.release();
            if (ownsStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * Downsampler callbacks holding the buffered stream and the wrapper whose exception field is
     * checked after decoding.
     */
    public static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final RecyclableInputStream exceptionStream;

        public DecodeCallbacks(RecyclableBufferedInputStream stream, RecyclableInputStream exceptionStream) {
            this.stream = stream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void onBitmapDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            IOException exception = this.exceptionStream.exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }

        @Override
        public void markDataConsumed() {
            RecyclableBufferedInputStream stream = this.stream;
            // Let the mark span the whole buffer
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }
    }
}
