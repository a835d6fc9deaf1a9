/*
 * Finds a cached file for each cache key in the disk cache and starts the first model loader that
 * can fetch usable data from it. The key and loader indexes persist across startNext calls, so a
 * later call resumes where the last one stopped. As the fetcher's callback, this object forwards
 * each result or failure to the ready callback, tagged DATA_DISK_CACHE with the current source
 * key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataFetcherGenerator,
    DataFetcher.DataCallback<Object> {

  public final List<Key> sourceIds;
  public final DecodeHelper<?> helper;
  public final FetcherReadyCallback callback;

  public int sourceIdIndex = -1;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  public volatile ModelLoader.LoadData<?> loadData;
  public File cacheFile;

  public DataCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, FetcherReadyCallback cb) {
    sourceIds = cacheKeys;
    this.helper = helper;
    callback = cb;
  }

  public DataCacheGenerator(DecodeHelper<?> helper, FetcherReadyCallback callback) {
    this(helper.getCacheKeys(), helper, callback);
  }

  @Override
  public boolean startNext() {
    while (true) {
      // A miss leaves modelLoaders as it was, and a hit with an empty list gives index 0, which is
      // not below size 0, so both move on to the next key. sourceIdIndex starts at -1, so the
      // first pass reads key 0.
      while (modelLoaders == null || modelLoaderIndex >= modelLoaders.size()) {
        sourceIdIndex++;
        if (sourceIdIndex >= sourceIds.size()) {
          return false;
        }

        final Key sourceId = sourceIds.get(sourceIdIndex);
        @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops") final Key originalKey =
            new DataCacheKey(sourceId, helper.signature);
        cacheFile = helper.getDiskCache().get(originalKey);

        //在缓存到本地
        if (cacheFile != null) {
          this.sourceKey = sourceId;
          modelLoaders = helper.glideContext.registry.getModelLoaders(cacheFile);
          //找到了对应的 modelLoader
          modelLoaderIndex = 0;
        }
      }

      loadData = null;
      boolean started = false;
      // Skips loaders that build no load data or whose fetcher's data class has no load path. The
      // index is advanced before the check, so no loader is retried on a later call.
      while (!started && modelLoaderIndex < modelLoaders.size()) {
        ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
        loadData = modelLoader.buildLoadData(cacheFile, helper.width, helper.height,
            helper.options);
        if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
          started = true;
          loadData.fetcher.loadData(helper.priority, this);
        }
      }
      return started;
    }
  }

  @Override
  public void cancel() {
    // Reads the volatile field once so the null check and the cancel act on the same object.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE,
        sourceKey);
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
  }
}
