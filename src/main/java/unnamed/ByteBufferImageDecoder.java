/*
 * Decodes a ByteBuffer into a Drawable resource on API 28 and later. decode wraps the buffer in a
 * platform ImageDecoder.Source, then hands that source to one BitmapResourceHolder together with
 * the requested width, height and options.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link ResourceDecoder} that decodes {@link ByteBuffer}s with the platform ImageDecoder API.
 */
@RequiresApi(api = 28)
public final class ByteBufferImageDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    /**
     * Holds the step that turns the ImageDecoder source into the resource; the constructor creates
     * it once for each decoder instance.
     */
    public final BitmapResourceHolder decoder;


    public ByteBufferImageDecoder() {
        decoder = new BitmapResourceHolder();
    }

    @Override
    public boolean canDecode(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        // indicates that we can decode all ByteBuffers.
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
            throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return decoder.decoder(imageSource, width, height, options);
    }
}
