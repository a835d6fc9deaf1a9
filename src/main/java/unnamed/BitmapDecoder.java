/*
 * Decoder that takes a Bitmap source as it is and wraps it in a resource; the requested width and
 * height are ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {

    @Override
    public boolean canDecode(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        // The cast is the only check made: a non-Bitmap source throws ClassCastException instead
        // of returning false.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height,
                           @NonNull LoadOptions options) throws IOException {
        Bitmap bitmap = (Bitmap) source;
        return new BitmapResource(bitmap);
    }

    public static final class BitmapResource implements Resource {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public Object get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return Constants.sizeOf(bitmap);
        }

        /**
         * Empty, so releasing this resource leaves the wrapped bitmap untouched.
         */
        @Override
        public void recycle() {
        }
    }
}
