/*
 * Creates a ModelLoader from T to Y with the supplied registry.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry2 registry);
}
