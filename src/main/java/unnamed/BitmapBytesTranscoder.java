/*
 * Turns a Bitmap resource into a byte-array resource by compressing it in memory at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

/**
 * A {@link ResourceTranscoder2} that converts {@link Bitmap}s into JPEG byte arrays using
 * {@link Bitmap#compress}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder2<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality = 100;

    public BitmapBytesTranscoder() {
        compressFormat = Bitmap.CompressFormat.JPEG;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        Bitmap bitmap = toTranscode.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, os);
        // The input resource is recycled only after compress has copied its pixels into the
        // stream.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }

}
