/*
 * Stateless bitmap transformation that center-crops an image to the requested output size, with
 * one cache identity shared by every instance.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 居中裁剪
 */
public class CenterCropTransform extends BitmapTransformation {
    /**
     * These bytes go into the disk cache key digest, so cached results of this transformation are
     * keyed by this fixed string.
     */
    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransform;
    }

    /**
     * A fixed constant, which keeps hashing consistent with equals treating all instances as
     * equal.
     */
    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

}
