package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Turns a model into {@link LoadData} whose {@link DataFetcher} loads the data.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of the data fetched for the model.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Holds the key and the fetcher for the data of a model.
     *
     * @param <Data> The type of the fetched data.
     */
    class LoadData<Data> {
        public final Key sourceKey;

        /** Always empty. */
        public final List<Key> alternateKeys;

        public final DataFetcher<Data> fetcher;

        /**
         * Throws NullPointerException with "Argument must not be null" if either argument is null.
         */
        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Objects.requireNonNull(sourceKey, "Argument must not be null");
            // The shared immutable empty list, so callers cannot add keys to it.
            this.alternateKeys = Objects.requireNonNull(Collections.<Key>emptyList(), "Argument must not be null");
            this.fetcher = Objects.requireNonNull(fetcher, "Argument must not be null");
        }
    }

    /**
     * May return null, so callers must check before using the fetcher.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    /**
     * A true result does not promise data; buildLoadData may still return null.
     */
    boolean handles(@NonNull Model model);
}
