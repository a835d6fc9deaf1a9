package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** A resource wrapping an {@link android.graphics.drawable.BitmapDrawable}. */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Action {
    public final Resources resources;
    public final Resource<Bitmap> resource;

    /**
     * Returns a new {@link BitmapDrawableResource} that wraps the given resource or null if the given
     * resource is null.
     *
     * @param resources The {@link Resources} for creating the {@link BitmapDrawable}.
     * @param resource  The {@link Bitmap} resource to wrap.
     */
    @Nullable
    public static Resource<BitmapDrawable> create(
            @NonNull Resources resources, @Nullable Resource<Bitmap> resource) {
        // A null input returns null instead of a wrapper around nothing.
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, resource);
    }

    /**
     * Constructs a new {@link BitmapDrawableResource} wrapping the given {@link Bitmap} resource.
     *
     * @param resources The {@link Resources} for creating the {@link BitmapDrawable}.
     * @param resource  The {@link Bitmap} to wrap.
     */
    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource) {
        this.resources =
                Objects.requireNonNull(resources, "Argument must not be null");
        this.resource = resource;
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    @NonNull
    public BitmapDrawable get() {
        // Each call builds a new drawable around the wrapped bitmap, so callers don't share
        // drawable state.
        return new BitmapDrawable(resources, resource.get());
    }

    @Override
    public int getSize() {
        // Size and recycling both go to the wrapped bitmap resource; the drawable adds nothing to
        // count or free.
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }

    @Override
    public void execute() {
        // execute is forwarded only when the wrapped resource is an Action; otherwise nothing
        // happens.
        if (resource instanceof Action) {
            ((Action) resource).execute();
        }
    }
}
