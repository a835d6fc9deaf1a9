package unnamed;

import androidx.annotation.Nullable;

/**
 * Notified when a load fails or when a resource is ready.
 */
public interface RequestListener<R> {
    /**
     * The exception may be null, so implementations must check it before use.
     */
    boolean onLoadFailed(@Nullable LoadException2 e, Object model,
                         Target2<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target2<R> target,
                            DataSource dataSource, boolean isFirstResource);
}
