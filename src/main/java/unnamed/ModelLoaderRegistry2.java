/*
 * Keeps an ordered list of model/data loader registrations and builds loaders from their factories
 * on demand. Lookups scan the entries and mark each entry in inProgress while its factory runs, so
 * a factory that calls back into this registry skips itself instead of recursing forever. On any
 * exception the whole set is cleared. getFetcher combines several matches into a MultiModelLoader
 * that shares the throwable-list pool, getFetchers returns every match, and getDataClasses lists
 * the distinct data types.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ModelLoaderRegistry2 {

    /**
     * 加载器实体
     */
    public static class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        @NonNull
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                           @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    /**
     * Placeholder loader that handles no model and builds no load data; getFetcher returns it when
     * its only matches were skipped as in progress.
     */
    public static class EmptyLoader implements ModelLoader<Object, Object> {

        @Override
        public boolean handles(@NonNull Object model) {
            return false;
        }

        @Nullable
        @Override
        public ModelLoader.LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
            return null;
        }
    }

    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();

    public static class EmptyMarker { }

    public static final ModelLoader<Object, Object> EMPTY_LOADER = new EmptyLoader();

    public final EmptyMarker emptyMarker;
    public final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
    /**
     * Entries whose factory is running right now; a lookup checks this set to break recursion when
     * a factory asks this registry for loaders.
     */
    public final Set<LoaderEntry<?, ?>> inProgress = new HashSet<>();
    public final Pools.Pool<List<Throwable>> listPool;

    public ModelLoaderRegistry2(@NonNull Pools.Pool<List<Throwable>> listPool) {
        this.listPool = listPool;
        this.emptyMarker = EMPTY_MARKER;
    }

    /**
     * 创建资源加载器
     */
    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
        // The factory receives this registry so it can look up the loaders it depends on; a null
        // result throws NullPointerException.
        return (ModelLoader<Model, Data>) Objects.requireNonNull(entry.factory.build(this), "Argument must not be null");
    }

    /**
     * 获取资源加载器的获取者
     */
    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getFetchers(@NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : entries) {
                if (inProgress.contains(entry)) {
                    // Ignore loaders that are already handling this model to avoid recursion.
                    continue;
                }
                // isAssignableFrom matches entries registered for the model class or any of its
                // supertypes, so an entry registered for Object matches every model.
                if (entry.modelClass.isAssignableFrom(modelClass)) {
                    // The entry is added before build and removed after it, so a nested lookup
                    // made from inside the factory sees this entry as in progress and skips it.
                    inProgress.add(entry);
                    ModelLoader<Model, Object> loader = (ModelLoader<Model, Object>) build(entry);
                    inProgress.remove(entry);
                    loaders.add(Objects.requireNonNull(loader));
                }
            }
            return loaders;
        } catch (Throwable th) {
            // Clearing every marker, including those set by outer nested calls, keeps a failed
            // build from leaving entries skipped for good.
            inProgress.clear();
            throw th;
        }
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> getFetcher(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            // 是否跳过了正在处理中的实体的标志
            boolean ignoredAnyEntries = false;
            // 遍历每个加载器实体，将匹配的实体创建对应的加载器
            for (LoaderEntry<?, ?> entry : entries) {
                if (inProgress.contains(entry)) {
                    // This is remembered so that an empty result returns the placeholder loader
                    // instead of throwing, since the skipped entry may be the caller itself.
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    inProgress.add(entry);
                    loaders.add(this.build(entry));
                    inProgress.remove(entry);
                }
            }
            // Example: two entries that both match a String model and InputStream data give one
            // MultiModelLoader over both, while a single match is returned directly.
            if (loaders.size() > 1) {
                Objects.requireNonNull(emptyMarker);
                return new MultiModelLoader<>(loaders, listPool);
            } else if (loaders.size() == 1) {
                // 只有一个可用的加载器
                return loaders.get(0);
            } else if (ignoredAnyEntries) {
                // 跳过了正在处理中的实体，并且没有可用的加载器，返回空的加载器进行后续处理
                return (ModelLoader<Model, Data>) EMPTY_LOADER;
            } else {
                // This is reached only when nothing matched and no entry was skipped.
                throw new Registry.NoLoaderFoundException(modelClass, dataClass);
            }
        } catch (Throwable th) {
            inProgress.clear();
            throw th;
        }
    }

    /**
     * 获取模型对应的加载器的数据类型
     */
    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> dataClasses = new ArrayList<>();
        for (LoaderEntry<?, ?> entry : entries) {
            // The first-seen order is kept and duplicates are dropped, so two entries with the
            // same data class list that class once.
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }
        return dataClasses;
    }

}
