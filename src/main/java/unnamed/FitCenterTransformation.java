/*
 * Bitmap transformation that scales an image to fit centered within the requested size, delegating
 * the scaling to TransformationUtils.fitCenter.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CHARSET);

    @Override
    public Bitmap transform( @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Instances carry no state, so equality is by type alone and the hash is a fixed constant,
     * which keeps equals and hashCode consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    /**
     * Only the identifier bytes go into the disk cache key, so every instance contributes the same
     * bytes.
     */
    @Override
    public void updateDiskCacheKey( @NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
