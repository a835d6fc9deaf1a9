package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The class that keeps track of all registered {@link ResourceDecoder2}s.
 */
public  class CoderRegistry {
    /**
     * Searched in insertion order, so the first matching entry wins and registration order
     * matters.
     */
    public final List<Entry<?>> entries = new ArrayList<>();

    /**
     * Returns the first registered {@link ResourceDecoder2} whose class is assignable from
     * the given data class, or null if there is none.
     *
     * @param dataClass The class that will be stored in the resource.
     * @param <Z>       The type of data that will be stored in the resource.
     */
    // Checked by runtime checks.
    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceDecoder2<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // Matches supertypes too: an entry for Object would match every class and hide later
            // entries.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (ResourceDecoder2<Z>) entry.encoder;
            }
        }
        // Empty registry or no match.
        return null;
    }

    public static final class Entry<T> {

        public final Class<T> dataClass;

        public final ResourceDecoder2<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull ResourceDecoder2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
