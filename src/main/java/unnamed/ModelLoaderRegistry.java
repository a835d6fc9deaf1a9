package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds {@link ModelLoader}s, cached by model class.
 */
public class ModelLoaderRegistry {
    public final ModelLoaderRegistry2 multiFactory;
    public final EntryMap entryMap;

    /**
     * The pool is handed only to the factory; the entry map starts empty.
     */
    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        ModelLoaderRegistry2 factory = new ModelLoaderRegistry2(throwableListPool);
        entryMap = new EntryMap();
        this.multiFactory = factory;
    }

    /**
     * Internal cache for {@link ModelLoader}s for particular model class.
     */
    public static class EntryMap {
        /**
         * Internal map of model class to associated loaders.
         */
        public final Map<Class<?>, Entry<?>> entries = new HashMap<>();

        /**
         * Cached model loaders for a single model class.
         *
         * @param <Model> The type of model.
         */
        public static class Entry<Model> {
            /**
             * The list is kept as passed, not copied, so later changes by the caller show through
             * here.
             */
            public final List<ModelLoader<Model, ?>> factories;

            public Entry(List<ModelLoader<Model, ?>> factories) {
                this.factories = factories;
            }
        }
    }
}
