package unnamed;

/**
 * Receives a value, an error or a completion signal.
 *
 * @param <T> the received value type
 */
public interface SingleObserver<T> {
    /**
     * Provides the {@code SingleObserver} with the means of disposing the connection.
     *
     * @param d the {@link Disposable3} instance of the connection
     */
    void onSubscribe(Disposable3 d);

    /**
     * Notifies the {@code SingleObserver} with an item.
     *
     * @param t the emitted item
     */
    void onSuccess(T t);

    /**
     * Notifies the {@code SingleObserver} of an error.
     *
     * @param e the exception encountered
     */
    void onError(Throwable e);

    /**
     * Notifies the {@code SingleObserver} of completion.
     */
    void onComplete();
}
