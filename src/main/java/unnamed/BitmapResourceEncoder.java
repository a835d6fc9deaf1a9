/*
 * Encoder that unwraps the Bitmap from a BitmapDrawable resource and wraps it in a
 * PooledBitmapResource tied to the pool. It hands that to the Bitmap delegate for writing; decode
 * goes straight to the delegate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public class BitmapResourceEncoder implements ResourceDecoder2 {
    public final BitmapPool bitmapPool;
    public final ResourceDecoder2<Bitmap> delegate;

    public BitmapResourceEncoder(BitmapPool bitmapPool, ResourceDecoder2<Bitmap> delegate) {
        this.bitmapPool = bitmapPool;
        this.delegate = delegate;
    }

    @Override
    public boolean encode(@NonNull Object o, @NonNull File target, @NonNull LoadOptions options) {
        Resource drawable = (Resource) o;
        // get() on the resource must return a BitmapDrawable, or this cast throws
        // ClassCastException.
        return delegate.encode(new PooledBitmapResource(((BitmapDrawable) drawable.get()).getBitmap(),
                bitmapPool), target, options);
    }

    @Override
    @NonNull
    public TransformStage decode(@NonNull LoadOptions options) {
        return delegate.decode(options);
    }
}
