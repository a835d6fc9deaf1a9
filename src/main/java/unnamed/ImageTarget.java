/*
 * CustomTarget with a fixed width and height that routes Glide's ready callback into an abstract
 * overload taking a Producer, which subclasses implement.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target of a fixed size that hands the loaded resource to onResourceReady(Object, Producer).
 */
public abstract class ImageTarget extends CustomTarget<Object> {

    public ImageTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(@NonNull Object resource, @Nullable Producer transition);

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        // The transition is dropped and null passed instead; the cast picks the Producer overload,
        // since a bare null would match both methods and not compile.
        onResourceReady(resource, (Producer) null);
    }
}
