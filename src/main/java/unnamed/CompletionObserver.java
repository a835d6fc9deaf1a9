package unnamed;

/**
 * Receives the completion or the error of an asynchronous operation.
 */
public interface CompletionObserver {

    /**
     * Called with the {@link Cancelable} of the subscription.
     *
     * @param cancelable the handle that can cancel the subscription
     */
    void onSubscribe(Cancelable cancelable);

    /**
     * Provides the onError signal.
     *
     * @param t the exception received
     */
    void onError(Throwable t);

    /**
     * Provides the onComplete signal.
     */
    void onComplete();
}
