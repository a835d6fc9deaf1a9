/*
 * Turns a Bitmap resource into a BitmapDrawable resource built against the Resources given at
 * construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceTranscoder implements ResourceTranscoder2<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public ResourceTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        // The options argument is ignored, and every call uses the same Resources instance.
        return BitmapDrawableResource.create(resources, resource);
    }
}
