/*
 * A Single whose only state is the live data source given to its constructor.
 */
package unnamed;

public final class DeferredSingle<T> extends Single<T> {

    public final LiveDataSource<? extends T> source;

    public DeferredSingle (LiveDataSource<? extends T> source, T addValue) {
        this.source = source;
    }

}
