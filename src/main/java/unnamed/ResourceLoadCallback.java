/*
 * Handles the fetch result of one load request for a LoadJob, acting only if that request is still
 * the job's current loadData. Non-null data that the job's disk cache strategy finds cacheable for
 * the fetcher's data source is held in dataToCache and the job is rescheduled. Any other data,
 * including null, goes straight to onDataFetcherReady, and failures are reported along with the
 * job's originalKey.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceLoadCallback implements DataFetcher.DataCallback<Object> {
    public final LoadJob owner;
    public final ModelLoader.LoadData request;

    public ResourceLoadCallback(LoadJob owner, ModelLoader.LoadData request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        // The comparison is by identity, so a callback from a request that was cleared (null
        // loadData) or replaced by another object is dropped without any report.
        ModelLoader.LoadData current = owner.loadData;
        // 只处理仍是当前请求的回调
        if (current != null && current == request) {
            DiskCacheStrategy strategy = owner.helper.diskCacheStrategy;
            if (data != null && strategy.isDataCacheable(request.fetcher.getDataSource())) {
                // On this path nothing reaches onDataFetcherReady yet; the data waits in the job's
                // dataToCache field.
                owner.dataToCache = data;
                owner.callback.reschedule();
            } else {
                DataFetcherGenerator.FetcherReadyCallback callback = owner.callback;
                Key sourceKey = request.sourceKey;
                DataFetcher fetcher = request.fetcher;
                // The request's sourceKey is passed as the source, and the job's originalKey goes
                // last.
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), owner.originalKey);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ModelLoader.LoadData current = owner.loadData;
        if (current != null && current == request) {
            DataFetcherGenerator.FetcherReadyCallback callback = owner.callback;
            DataCacheKey originalKey = owner.originalKey;
            DataFetcher fetcher = request.fetcher;
            // Failures are reported under the job's originalKey, not the request's sourceKey.
            callback.onDataFetcherFailed(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }
}
