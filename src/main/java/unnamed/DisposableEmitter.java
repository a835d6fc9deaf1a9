/*
 * Stream observer that can report whether it is disposed and that accepts a cancellable or
 * disposable resource to hold.
 */
package unnamed;

public interface DisposableEmitter<T> extends StreamObserver<T> {

    boolean isDisposed();

    void setCancellable(Cancelable subject);

    void setDisposable(Disposable3 disposable);
}
