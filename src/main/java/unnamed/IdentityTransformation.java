/*
 * A transformation that returns the given resource unchanged whatever the target size, and adds
 * nothing to the disk cache key. IDENTITY is a single shared instance usable for any type.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final ResourceTransformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
