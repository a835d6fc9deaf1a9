/*
 * Reads image header details (type and orientation) and decodes bitmaps through one interface,
 * with one implementation over an InputStream and one over a ParcelFileDescriptor. The stream
 * version sends every call through a single StreamProvider built from the stream and the
 * ByteArrayPool, asking it for its stream each time, and its release widens the buffered stream's
 * mark limit to the whole buffer. The descriptor version builds a new orientation or type reader
 * around a FileDescriptorProvider for each header query and decodes straight from the file
 * descriptor. Its release does nothing. Both constructors reject a null parser list or pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Interface for a wrapper around multiple different types of image reading classes that allows
 * callers to obtain image properties regardless of input type.
 */
public interface ImageReader2 {
    @Nullable
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;
    ImageHeaderParser.ImageType getImageType() throws IOException;
    int getOrientation() throws IOException;

    /**
     * Only applicable to {@link InputStream} based image reading. Does nothing for other types of
     * inputs.
     */
    void release();

    /**
     * Reads image properties from an {@link InputStream}.
     */
    final class InputStreamImageReader implements ImageReader2 {
        /**
         * The same pool is passed both to the StreamProvider and to every header-parsing call.
         */
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final StreamProvider reader;

        public InputStreamImageReader(
                InputStream is, List<ImageHeaderParser> parsers, ByteArrayPool byteArrayPool) {
            this.byteArrayPool =
                    Objects.requireNonNull(byteArrayPool, "Argument must not be null");
            this.parsers = Objects.requireNonNull(parsers, "Argument must not be null");
            // The raw stream is never used directly after this; all reads go through this
            // provider, including the bufferedStream that release adjusts.
            reader = new StreamProvider(is, byteArrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return HeaderParserUtils.getOrientation(
                    parsers, reader.getStream(), byteArrayPool);
        }

        @Override
        public void release() {
            // The markLimit write below runs under the stream's own lock, so it cannot interleave
            // with other code synchronized on that same stream object.
            PooledBufferedInputStream stream = reader.bufferedStream;
            // 将标记上限扩大到整个缓冲区
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // A null outPadding asks for no padding rectangle, and the result is null when
            // BitmapFactory cannot decode the data.
            return BitmapFactory.decodeStream(reader.getStream(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return HeaderParserUtils.getImageType(parsers, reader.getStream(), byteArrayPool);
        }
    }


    /**
     * Use {@link ParcelFileDescriptor} to read orientation data.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    final class ParcelFileDescriptorImageReader implements ImageReader2 {
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final FileDescriptorProvider reader;

        public ParcelFileDescriptorImageReader(
                ParcelFileDescriptor parcelFileDescriptor,
                List<ImageHeaderParser> parsers,
                ByteArrayPool byteArrayPool) {
            this.byteArrayPool =
                    Objects.requireNonNull(byteArrayPool, "Argument must not be null");
            this.parsers = Objects.requireNonNull(parsers, "Argument must not be null");
            // Only the provider is kept, and the descriptor is fetched back from it when decoding.
            reader = new FileDescriptorProvider(parcelFileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            // A new FileDescriptorOrientationReader is built on every call, and nothing here
            // caches an earlier result.
            return HeaderParserUtils.getOrientation(
                    parsers, new FileDescriptorOrientationReader(reader, byteArrayPool));
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes directly from the descriptor without consulting the header parsers;
            // BitmapFactory returns null if the data cannot be decoded.
            return BitmapFactory.decodeFileDescriptor(
                    reader.getParcelFileDescriptor().getFileDescriptor(), null /*outPadding*/, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return HeaderParserUtils.getImageType(
                    parsers, new FileDescriptorImageTypeReader(reader, byteArrayPool));
        }

        @Override
        public void release() {
            // Do nothing.
        }
    }
}
