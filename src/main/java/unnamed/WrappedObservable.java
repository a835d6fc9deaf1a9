/*
 * Observable that only keeps the given live-data source in a final field.
 */
package unnamed;

public final class WrappedObservable<T> extends AbstractObservable<T> {
    /**
     * Wrapped source.
     */
    public final LiveDataSource<T> source;

    public WrappedObservable(LiveDataSource<T> source) {
        this.source = source;
    }
}
