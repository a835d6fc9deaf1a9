package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link SingleObserver} that calls consumers with the success value, the exception or on completion.
 *
 * @param <T> the value type
 */
public final class CallbackConsumerObserver<T>
        extends AtomicReference<Disposable3>
        implements SingleObserver<T>, Disposable3 {


    private static final long serialVersionUID = -6076952298809384986L;

    public final Consumer2<? super T> onSuccess;

    public final Consumer2<? super Throwable> onError;

    public final ThrowingRunnable onComplete;

    /**
     * Constructs a CallbackConsumerObserver with the given consumers.
     *
     * @param onSuccess     the consumer called with the success value of onSuccess
     * @param onError      the consumer called with the error of onError
     * @param onComplete the action called when the upstream calls {@code onComplete}
     */
    public CallbackConsumerObserver(Consumer2<? super T> onSuccess, Consumer2<? super Throwable> onError, ThrowingRunnable onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    /**
     * The upstream cancelable is stored in this reference; setOnce decides what a second
     * subscription does.
     */
    @Override
    public void onSubscribe(Disposable3 d) {
        DisposableHelper2.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // Marked disposed before the consumer runs, so isDisposed is already true inside it.
        lazySet(DisposableHelper2.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Other errors go to the crash logger, since a terminal
            // signal has no caller to receive them.
            CrashLogger.throwIfFatal(ex);
            CrashLogger.reportError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper2.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            CrashLogger.throwIfFatal(ex);
            // Reports the upstream error and the handler's failure together so neither is lost.
            CrashLogger.reportError(new CompositeException2(e, ex));
        }
    }

    @Override
    public void onComplete() {
        // Completion is terminal too, so the stored cancelable is released first.
        lazySet(DisposableHelper2.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable ex) {
            CrashLogger.throwIfFatal(ex);
            CrashLogger.reportError(ex);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True after any terminal signal or after dispose.
        return DisposableHelper2.isDisposed(get());
    }

    /**
     * Indicates whether this {@code CallbackConsumerObserver} has an {@link #onError} handler
     * other than the default empty consumer.
     *
     * @return true if a custom error consumer was supplied
     */
    public boolean hasCustomOnError() {
        // Identity comparison, so any other consumer instance counts as custom.
        return onError != Functions.EMPTY_CONSUMER;
    }
}
