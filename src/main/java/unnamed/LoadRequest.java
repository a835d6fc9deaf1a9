/*
 * Groups a fetcher with the data it loads and the load options, all fixed when the request is
 * constructed.
 */
package unnamed;

public class LoadRequest<DataType> implements CacheSource.LoadCallback {
    public final DataFetcher2<DataType> fetcher;
    public final DataType data;
    public final LoadOptions options;
    public LoadRequest(DataFetcher2<DataType> fetcher, DataType data, LoadOptions options) {
        this.fetcher = fetcher;
        this.data = data;
        this.options = options;
    }
}
