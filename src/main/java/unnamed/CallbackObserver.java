/*
 * Turns four callbacks into an observer that is also its own disposable. The reference it holds is
 * the upstream subscription, and storing the DISPOSED marker in it ends delivery. onSubscribe
 * stores the upstream and runs the subscribe callback, and onNext forwards items until disposal.
 * onError and onComplete each mark the observer disposed before running their callback, so at most
 * one terminal callback runs. Exceptions thrown by callbacks are logged and sent to error handling
 * or the global unhandled-error reporter instead of being rethrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final Consumer3<? super T> onNext;
    public final Consumer3<? super Throwable> onError;
    public final ThrowingRunnable2 onComplete;
    public final Consumer3<? super Disposable> onSubscribe;
    
    public CallbackObserver(Consumer3<? super T> onNext,
                            Consumer3<? super Throwable> onError,
                            ThrowingRunnable2 onComplete,
                            Consumer3<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean hasCustomOnError() {
        // Compares by reference against the shared empty instance, so any other handler counts as
        // custom.
        return onError != EmptyRunnable.INSTANCE;
    }

    @Override public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking the observer disposed before running the callback stops any later signal
            // from reaching a callback.
            lazySet(DisposableHelper.DISPOSED);
            
            try {
                onComplete.run();
            } catch (Throwable ex) {
                CrashLogger.log(ex);
                RxUtils.reportUnhandledError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            
            try {
                onError.accept(throwable);
            } catch (Throwable ex) {
                CrashLogger.log(ex);
                RxUtils.reportUnhandledError(new CompositeException(throwable, ex));
            }
        } else {
            // An error that arrives after termination or disposal can't reach onError, so it goes
            // to the global reporter.
            RxUtils.reportUnhandledError(throwable);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                // The failure is logged, the upstream is disposed so no more items arrive, and
                // then onError marks this observer disposed and passes the exception to the error
                // callback.
                CrashLogger.log(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscribe callback runs only when setOnce reports that this disposable was stored.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // Passes this observer rather than the upstream, so the callback can dispose the
                // whole subscription.
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                CrashLogger.log(ex);
                // If the subscribe callback fails, the upstream is disposed and the failure is
                // sent to onError.
                d.dispose();
                onError(ex);
            }
        }
    }
}
