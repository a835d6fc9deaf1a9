/*
 * Implemented by sources that take a SingleObserver and later send it their signals.
 */
package unnamed;

/**
 * A source that delivers at most one value, an error or completion to a SingleObserver.
 */
public interface ObservableSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
