/*
 * Identity transcoder that returns the given resource unchanged and ignores options; one generic
 * INSTANCE is shared by all types.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformation2<Z> implements ResourceTranscoder2<Z, Z> {
    public static final IdentityTransformation2<?> INSTANCE = new IdentityTransformation2<>();

    @Nullable
    @Override
    public Resource<Z> transform(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }

}
