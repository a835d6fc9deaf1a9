/*
 * Typed Observable built from a source and an observer; it declares no members of its own.
 */
package unnamed;

public final class ObservableWrapper<T> extends Observable<T> {
    public ObservableWrapper(ObservableSource<T> observableSource, Observer observer) {
    }
}
