/*
 * Wraps a Callable as a single source that calls it synchronously inside subscribeActual and
 * reports exactly one of success, completion or error.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the callable on the subscribing thread: a null result completes, a value succeeds and an
 * exception is passed to onError.
 */
public final class QueryObservable<T> extends AbstractSingleSource<T> {
    public final Callable<? extends T> callable;

    public QueryObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        T value;
        try {
            value = callable.call();
        } catch (Throwable e) {
            CrashLogger.throwIfFatal(e);
            observer.onError(e);
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }
}
