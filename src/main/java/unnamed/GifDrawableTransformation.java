/*
 * Applies a bitmap transformation to a GIF resource. It runs the transformation on a bitmap taken
 * from the drawable, then hands the result back to the drawable. The wrapped bitmap transformation
 * defines identity: the cache key, equals and hashCode all delegate to it. As a result, two
 * wrappers around equal transformations are interchangeable for caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A resource transformation that simply wraps the bitmap transformation and transforms a gif's first
 * frame.
 */
public class GifDrawableTransformation implements ResourceTransformation<GifDrawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    /**
     * Constructor that accepts the bitmap transformation the gif transformation will wrap to transform
     * the first frame of the gif.
     */
    public GifDrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation) {
        // Null is rejected here, so the delegating methods below always have a wrapped
        // transformation to call.
        this.bitmapTransformation =
                Objects.requireNonNull(bitmapTransformation, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(
            @NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        // The bitmap pool comes from the ImageLoader for this context, so the intermediate
        // BitmapResource can be recycled below.
        BitmapPool bitmapPool = ImageLoader.get(context).bitmapPool;

        BitmapResource firstFrameResource = new BitmapResource(gifDrawable.if__3(), bitmapPool);

        Resource<Bitmap> transformed =
                bitmapTransformation.transform(context, firstFrameResource, outWidth, outHeight);
        // If the transformation produced a different resource, the intermediate wrapper is no
        // longer needed and is recycled; if it returned the same object, recycling it would
        // release the bitmap still being used.
        if (!firstFrameResource.equals(transformed)) {
            firstFrameResource.recycle();
        }

        Bitmap transformedBitmap = transformed.get();

        // The transformation and its output bitmap are passed into the drawable's state, and the
        // original resource is returned, so callers keep the same GifDrawable instance.
        gifDrawable.new__2.do__3.for__3(bitmapTransformation, transformedBitmap);
        return resource;
    }
}
