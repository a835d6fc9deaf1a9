/*
 * Holds the settings of one decode (model, size, options, target classes, cache strategy) and
 * finds the parts the decode needs in the component registry. getLoadData asks each model loader
 * to build load data for the model, and getFetchers collects the distinct keys from that list.
 * Each of the two fills its list once and reuses it while its flag stays true, so clearing a flag
 * makes the next call rebuild. getLoadPath combines matching decoders and transcoders into a
 * LoadPath and caches it, or a NO_PATH marker, in the registry's shared cache; hasDecoder only
 * tests that result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the parameters of one decode and looks up the load data, cache keys, load paths,
 * transformations and encoders it needs.
 *
 * @param <Transcode> The type of resource that will be transcoded from the decoded and transformed
 *                    resource.
 */
public final class DecodeJob<Transcode> {
    /**
     * Distinct keys filled by getFetchers. The list is valid only while isFetchersBuilt is true.
     */
    public final List<Key> fetchers = new ArrayList<>();
    /**
     * Load data filled by getLoadData. Later calls reuse it while isFetchersLoaded is true.
     */
    public final List<ModelLoader.LoadData<?>> loadData = new ArrayList<>();
    /**
     * Read only by getTranscoder, and there it matters only when the transcoders map is empty.
     */
    public boolean isTransformationRequired;
    public GlideRegistry glideContext;
    public Object model;
    public Class<?> resourceClass;
    public Key engineKey;
    public int width;
    public int height;
    public CacheStrategy diskCacheStrategy;
    public boolean isCacheable;
    public Options options;
    public Priority priority;
    public Class<Transcode> transcodeClass;
    public DecodeStage.RunReason runReason;
    public boolean isFetchersBuilt;
    public boolean isFetchersLoaded;
    /**
     * Keyed by resource class. For a supertype match, the map's iteration order decides which
     * entry wins.
     */
    public Map<Class<?>, ResourceTransformation<?>> transcoders;

    /**
     * Returns the transformation registered for the given class or for a supertype of it.
     *
     * @param <Z> the type of resource that will be transformed
     */
    @SuppressWarnings("unchecked")
    public <Z> ResourceTransformation<Z> getTranscoder(Class<Z> resourceClass) {
        // An exact class match comes first. Otherwise the first entry whose key is a supertype is
        // used; for example, an entry for Object serves a request for Bitmap when no Bitmap entry
        // exists.
        ResourceTransformation<Z> result = (ResourceTransformation<Z>) transcoders.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, ResourceTransformation<?>> entry : transcoders.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = (ResourceTransformation<Z>) entry.getValue();
                    break;
                }
            }
        }

        if (result == null) {
            // The exception is thrown only when no transformations are registered at all. A
            // non-empty map with no match, for example {Drawable: t} asked for String, still falls
            // back to the identity transformation.
            if (transcoders.isEmpty() && isTransformationRequired) {
                throw new IllegalArgumentException(
                        "Missing transformation for " + resourceClass + ". If you wish to"
                                + " ignore unknown resource types, use the optional transformation methods.");
            } else {
                return (ResourceTransformation<Z>) IdentityTransformation.INSTANCE;
            }
        }

        return result;
    }

    /**
     * Returns the source and alternate keys of all load data, without duplicates.
     */
    public List<Key> getFetchers() {
        // The flag is set before building, so the list is filled at most once until the flag is
        // cleared.
        if (!isFetchersBuilt) {
            isFetchersBuilt = true;
            fetchers.clear();
            List<ModelLoader.LoadData<?>> loadData = getLoadData();
            for (int i = 0, size = loadData.size(); i < size; i++) {
                ModelLoader.LoadData<?> data = loadData.get(i);
                // contains is a linear scan, which keeps the first position of each key. Source
                // keys and alternate keys come out in load-data order, and a key shared by two
                // loaders appears once.
                if (!fetchers.contains(data.sourceKey)) {
                    fetchers.add(data.sourceKey);
                }
                for (int j = 0; j < data.alternateKeys.size(); j++) {
                    if (!fetchers.contains(data.alternateKeys.get(j))) {
                        fetchers.add(data.alternateKeys.get(j));
                    }
                }
            }
        }
        return fetchers;
    }
    
    /**
     * True exactly when getLoadPath returns non-null. As a side effect the call may build and
     * cache the path, and it may throw when a transcoder is missing.
     */
    public boolean hasDecoder(Class<?> resourceClass) {
        return getLoadPath(resourceClass) != null;
    }
    
    /**
     * Returns the load data that each {@link ModelLoader} builds for the model.
     */
    public List<ModelLoader.LoadData<?>> getLoadData() {
        if (!isFetchersLoaded) {
            isFetchersLoaded = true;
            loadData.clear();
            // Each loader builds at most one LoadData for this width, height and options. A null
            // result means that loader cannot serve the model, and it is skipped.
            List<ModelLoader<Object, ?>> modelLoaders = glideContext.registry.getModelLoaders(model);
            for (int i = 0, size = modelLoaders.size(); i < size; i++) {
                ModelLoader<Object, ?> modelLoader = modelLoaders.get(i);
                ModelLoader.LoadData<?> current = modelLoader.buildLoadData(model, width, height, options);
                if (current != null) {
                    loadData.add(current);
                }
            }
        }
        return loadData;
    }
    
    /**
     * Returns the disk cache of the provider behind the run reason.
     */
    public CacheSource getDiskCacheStrategy() {
        // runReason must implement DiskCacheProvider; any other value fails with
        // ClassCastException.
        return ((GlideComponent.DiskCacheProvider) runReason).getDiskCache();
    }
    
    /**
     * Returns the {@link LoadPath} from the given data class through the resource class to the
     * transcode class, building and caching it when it is not cached yet. Returns null when no
     * path exists.
     *
     * @param dataClass The class that will be decoded.
     * @param <Data>    The type of data to be decoded.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        ComponentRegistry registry = glideContext.registry;
        Class<?> resourceClass = this.resourceClass;
        Class<Transcode> transcodeClass = this.transcodeClass;
        LoadPathCache loadPathCache = registry.loadPathCache;
        LoadPath result = null;

        // 复用缓存中的查找键
        MultiClassKey lookupKey = loadPathCache.keyRef.getAndSet(null);
        // keyRef holds a single spare key. Taking it with getAndSet(null) means two threads never
        // fill the same instance; a thread that finds it empty allocates its own.
        if (lookupKey == null) {
            lookupKey = new MultiClassKey();
        }
        lookupKey.first = dataClass;
        lookupKey.second = resourceClass;
        lookupKey.third = transcodeClass;
        LoadPath cached;
        // Only the map read is locked. The key goes back to keyRef right after the read, so it
        // must never be stored in the map itself.
        synchronized (loadPathCache.cache) {
            cached = loadPathCache.cache.get(lookupKey);
        }
        loadPathCache.keyRef.set(lookupKey);
        Objects.requireNonNull(registry.loadPathCache);

        // NO_PATH marks a lookup that already found no path
        if (!LoadPathCache.NO_PATH.equals(cached)) {
            // Null means this class triple was never looked up. Two threads missing at once may
            // both build a path, and the later put replaces the earlier one.
            if (cached == null) {
                List<DecodePath> decodePaths = new ArrayList<>();
                // One DecodePath is made for each resource class the decoders can produce from
                // dataClass, paired with each transcode class reachable from that resource class.
                for (Class<?> registeredResourceClass : registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
                    for (Class<?> registeredTranscodeClass : registry.transcoderRegistry.getTranscodeClasses(registeredResourceClass, transcodeClass)) {
                        DecoderRegistry decoderRegistry = registry.decoderRegistry;
                        List decoders;
                        // Matching decoders are copied under the registry lock, in bucket order
                        // and then entry order, so that order is the order the DecodePath holds
                        // them in.
                        synchronized (decoderRegistry) {
                            decoders = new ArrayList<>();
                            for (String bucket : decoderRegistry.buckets) {
                                List entries = decoderRegistry.decoders.get(bucket);
                                if (entries == null) {
                                    continue;
                                }
                                for (Object item : entries) {
                                    DecoderRegistry.Entry entry = (DecoderRegistry.Entry) item;
                                    if (entry.handles(dataClass, registeredResourceClass)) {
                                        decoders.add(entry.decoder);
                                    }
                                }
                            }
                        }

                        TranscoderRegistry transcoderRegistry = registry.transcoderRegistry;
                        Transcoder transcoder;
                        synchronized (transcoderRegistry) {
                            // If the resource already is the transcode type, no conversion is
                            // needed. For example, resource Bitmap with transcode Object uses the
                            // identity transcoder.
                            if (registeredTranscodeClass.isAssignableFrom(registeredResourceClass)) {
                                transcoder = IdentityTranscoder.INSTANCE;
                            } else {
                                Iterator iterator = transcoderRegistry.transcoders.iterator();
                                TranscoderRegistry.Entry entry;
                                do {
                                    if (!iterator.hasNext()) {
                                        // When the list runs out without a match, this exception
                                        // leaves getLoadPath and nothing is cached for the triple.
                                        throw new IllegalArgumentException("No transcoder registered to transcode from "
                                                + registeredResourceClass + " to " + registeredTranscodeClass);
                                    }
                                    entry = (TranscoderRegistry.Entry) iterator.next();
                                } while (!entry.handles(registeredResourceClass, registeredTranscodeClass));
                                transcoder = entry.transcoder;
                            }
                        }
                        decodePaths.add(new DecodePath(dataClass, registeredResourceClass, registeredTranscodeClass,
                                decoders, transcoder, registry.listPool));
                    }
                }
                // An empty result is cached as NO_PATH, so later lookups return null without
                // scanning the registries again.
                if (decodePaths.isEmpty()) {
                    result = null;
                } else {
                    result = new LoadPath(dataClass, resourceClass, transcodeClass, decodePaths, registry.listPool);
                }
                LoadPathCache cacheToUpdate = registry.loadPathCache;
                synchronized (cacheToUpdate.cache) {
                    // A fresh key is stored here, because the lookup key is handed out again
                    // through keyRef and will be overwritten.
                    cacheToUpdate.cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                            result != null ? result : LoadPathCache.NO_PATH);
                }
            } else {
                result = cached;
            }
        }
        // Null both for a cached NO_PATH and for a newly found absence.
        return result;
    }
    
    // 查找能编码该数据类型的编码器
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <X> DataFetcher2<X> getEncoder(X data) throws ComponentRegistry.NoEncoderException {
        // The first entry in registry order whose data class is a supertype of the data's runtime
        // class wins. For example, with entries [Object, Bitmap] a Bitmap gets the Object encoder.
        // A null data argument fails at getClass.
        EncoderRegistry encoderRegistry = glideContext.registry.encoderRegistry;
        Class<?> dataClass = data.getClass();
        DataFetcher2 encoder = null;
        synchronized (encoderRegistry) {
            for (Object item : encoderRegistry.encoders) {
                EncoderRegistry.Entry entry = (EncoderRegistry.Entry) item;
                if (entry.dataClass.isAssignableFrom(dataClass)) {
                    encoder = entry.encoder;
                    break;
                }
            }
        }
        // No match ends in NoEncoderException naming the runtime class.
        if (encoder == null) {
            throw new ComponentRegistry.NoEncoderException(data.getClass());
        }
        return encoder;
    }
    
}
