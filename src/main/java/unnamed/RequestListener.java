package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Notified when a load fails or when a resource is ready.
 */
public interface RequestListener<R> {
    /**
     * The exception may be null, so implementations must check it before use.
     */
    boolean onLoadFailed(@Nullable GlideException e, Object model,
                         Target2<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target2<R> target,
                            DataSource dataSource, boolean isFirstResource);
}
