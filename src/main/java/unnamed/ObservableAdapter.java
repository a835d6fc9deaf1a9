/*
 * Adapter that keeps the LiveDataSource passed to its constructor in the final source field.
 */
package unnamed;

public final class ObservableAdapter extends AdapterBase {
    public final LiveDataSource source;

    public ObservableAdapter(LiveDataSource liveDataSource) {
        this.source = liveDataSource;
    }
}
