package unnamed;

/**
 * An observer that accepts a Cancelable and can report whether it is cancelled.
 */
public interface CancellableObserver<T> extends StreamObserver<T> {

    /**
     * (Re-)sets a Cancelable on this Observer.
     *
     * @param d the Cancelable
     */
    void setDisposable(Cancelable d);

    /**
     * Returns true if this Observer has been cancelled.
     *
     * @return true if this Observer has been cancelled
     */
    boolean isCancelled();
}
