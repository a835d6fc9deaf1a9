/*
 * Glide image header parser that never reports an image type and reads only the EXIF orientation,
 * through ExifInterface, from a stream.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifImageHeaderParser implements ImageHeaderParser {
    @Override
    @NonNull
    public ImageType getType(@NonNull InputStream is) {
        // Both type lookups return UNKNOWN, so this parser gives no type information.
        return ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool2 byteArrayPool) throws IOException {
        ExifInterface exifInterface = new ExifInterface(is);
        // A missing tag defaults to 1, normal orientation; a stored 0 becomes -1, Glide's value
        // for unknown orientation.
        int d = exifInterface.getAttributeInt("Orientation", 1);
        return d == 0 ? -1 : d;
    }
}
