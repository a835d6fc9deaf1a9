/*
 * Looks in the disk cache for already transformed resources for a decode job and starts loading
 * the first one it can decode. isRunning walks every pair of source key and cacheable resource
 * class, builds a ResourceCacheKey for each pair and asks the disk cache for a file. On a hit it
 * tries that file's model loaders until one yields load data whose data class the job can decode.
 * The cursor fields survive between calls, so each call resumes where the last stopped. Fetch
 * results return through onDataReady and onLoadFailed and are forwarded to the callback as
 * RESOURCE_DISK_CACHE.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SourceGenerator implements Request, DataFetcher.DataCallback<Object> {
    public final Request.RequestListener callback;
    public File cacheFile;
    public final DecodeJob<?> decodeJob;
    /**
     * Index into the job's source keys, the outer dimension of the search.
     */
    public int keyIndex;
    /**
     * Volatile so that cancel, which may run on another thread, sees the load data most recently
     * set by the search.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    /**
     * Starts at -1 so the first increment in isRunning selects resource class 0.
     */
    public int loadDataIndex = -1;
    public ResourceCacheKey currentKey;
    /**
     * Loaders for the current cacheFile; null until the first cache hit.
     */
    public List<ModelLoader<File, ?>> modelLoaders;
    /**
     * Next position in modelLoaders to try for the current cacheFile.
     */
    public int sourceIndex;
    public Key sourceKey;

    public SourceGenerator(DecodeJob<?> decodeListener, Request.RequestListener callback) {
        this.decodeJob = decodeListener;
        this.callback = callback;
    }

    @Override
    public boolean isRunning() {
        List<Key> cacheKeys = this.decodeJob.getFetchers();
        boolean started = false;
        // With no source keys there is nothing to look up in the cache.
        if (cacheKeys.isEmpty()) {
            return false;
        }
        DecodeJob<?> decodeJob = this.decodeJob;
        Callback2 registry = decodeJob.glideContext.registry;
        Class modelClass = decodeJob.model.getClass();
        Class<?> resourceClass = decodeJob.resourceClass;
        Class<?> transcodeClass = decodeJob.transcodeClass;
        LoadPathCache loadPathCache = registry.loadPathCache;
        // Reuse a pooled lookup key when one is available
        LookupKey key = loadPathCache.keyHolder.getAndSet(null);
        if (key == null) {
            key = new LookupKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.modelClass = modelClass;
            key.resourceClass = resourceClass;
            key.transcodeClass = transcodeClass;
        }
        List loadPaths;
        synchronized (loadPathCache.cache) {
            loadPaths = loadPathCache.cache.get(key);
        }
        // The key goes back into the holder so the next lookup can reuse it, which is why the
        // insertion below stores a fresh LookupKey instead of this shared one.
        loadPathCache.keyHolder.set(key);
        // On a miss, collect without duplicates each resource class that can be decoded from any
        // data class the model yields and that has a transcoder to the transcode class.
        if (loadPaths == null) {
            ArrayList arrayList = new ArrayList<>();
            loadPaths = arrayList;
            ModelLoaderRegistry2 modelLoaderRegistry = registry.modelLoaderRegistry;
            List dataClasses;
            synchronized (modelLoaderRegistry) {
                dataClasses = modelLoaderRegistry.multiFactory.getDataClasses(modelClass);
            }
            for (Class dataClass : (ArrayList<Class>) dataClasses) {
                for (Class registeredResourceClass : (ArrayList<Class>) registry.decoderRegistry.getRegisteredResourceClasses(dataClass, resourceClass)) {
                    if (!((ArrayList) registry.transcoderRegistry.getTranscoders(registeredResourceClass, transcodeClass)).isEmpty()
                            && !arrayList.contains(registeredResourceClass)) {
                        arrayList.add(registeredResourceClass);
                    }
                }
            }
            LoadPathCache resultCache = registry.loadPathCache;
            // The list is stored unmodifiable because later calls share the cached instance.
            List unmodifiableList = Collections.unmodifiableList(loadPaths);
            synchronized (resultCache.cache) {
                resultCache.cache.put(new LookupKey(modelClass, resourceClass, transcodeClass), unmodifiableList);
            }
        }
        // With no usable classes, a File target just reports false; any other target throws, for
        // example "Failed to find any load path from class X to class Y".
        if (loadPaths.isEmpty()) {
            if (File.class.equals(this.decodeJob.transcodeClass)) {
                return false;
            }
            StringBuilder sb = WriteSocket.newStringBuilder("Failed to find any load path from ");
            sb.append(this.decodeJob.model.getClass());
            sb.append(" to ");
            sb.append(this.decodeJob.transcodeClass);
            throw new IllegalStateException(sb.toString());
        }
        while (true) {
            List<ModelLoader<File, ?>> loaders = this.modelLoaders;
            // With no loaders yet, or all loaders for the current file tried, advance to the next
            // pair, class inner and key outer. With 2 keys and 3 classes the order is (0,0),
            // (0,1), (0,2), (1,0) and on to (1,2), after which the method returns.
            if (loaders == null || this.sourceIndex >= loaders.size()) {
                this.loadDataIndex++;
                if (this.loadDataIndex >= loadPaths.size()) {
                    this.keyIndex++;
                    if (this.keyIndex >= cacheKeys.size()) {
                        return started;
                    }
                    this.loadDataIndex = 0;
                }
                Key sourceId = cacheKeys.get(this.keyIndex);
                Class<?> cachedResourceClass = (Class) loadPaths.get(this.loadDataIndex);
                ResourceTransformation transformation = this.decodeJob.getTranscoder(cachedResourceClass);
                DecodeJob<?> job = this.decodeJob;
                this.currentKey = new ResourceCacheKey(job.glideContext.arrayPool, sourceId, job.engineKey, job.height, job.width, transformation, cachedResourceClass, job.options);
                // A null file is a cache miss; the loop goes on to the next pair.
                this.cacheFile = job.getDiskCacheStrategy().get(this.currentKey);
                if (this.cacheFile != null) {
                    this.sourceKey = sourceId;
                    // On a hit, remember which source key matched and load that file's loaders
                    // from the start.
                    this.modelLoaders = this.decodeJob.glideContext.registry.getModelLoaders(this.cacheFile);
                    this.sourceIndex = 0;
                }
            } else {
                // Cleared so that a pass in which no loader qualifies leaves no stale load data.
                this.loadData = null;
                boolean loadDataInitiated = false;
                // sourceIndex advances even past loaders that fail, so a later call continues with
                // the next loader rather than retrying.
                while (!loadDataInitiated && this.sourceIndex < this.modelLoaders.size()) {
                    ModelLoader modelLoader = this.modelLoaders.get(this.sourceIndex++);
                    File file = this.cacheFile;
                    DecodeJob<?> job = this.decodeJob;
                    this.loadData = modelLoader.buildLoadData(file, job.height, job.width, job.options);
                    // Load data is used only if the job has a decoder for the fetcher's data
                    // class; otherwise the next loader is tried.
                    if (this.loadData != null && this.decodeJob.hasDecoder(this.loadData.fetcher.getDataClass())) {
                        // Passing this as the callback routes the result to onDataReady or
                        // onLoadFailed.
                        this.loadData.fetcher.loadData(this.decodeJob.diskCacheStrategy, this);
                        loadDataInitiated = true;
                        started = true;
                    }
                }
                // Returns after one pass over the current file's loaders. A false result leaves
                // the cursors so that the next call moves on to the next pair.
                return started;
            }
        }
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same object.
        ModelLoader.LoadData<?> local = this.loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // The hit's source key and the resource cache key are both passed so the callback can tell
        // which cached entry produced the data.
        this.callback.onLoadSucceeded(this.sourceKey, data, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.currentKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        // Failures are reported against the resource cache key being tried.
        this.callback.onLoadFailed(this.currentKey, e, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
