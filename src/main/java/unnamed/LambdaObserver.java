/*
 * Wraps a downstream observer: it runs a consumer when the upstream subscribes and an action when
 * the subscription is disposed, and it passes events through. The upstream field is the shared
 * state. It is set on an accepted subscription and swapped for DISPOSED by a terminal event or
 * dispose, so only the first of these takes effect. onSubscribe must come before any other call.
 */
package unnamed;

public final class LambdaObserver<T> implements Observer2<T>, Disposable {
    public final Observer2<? super T> downstream;

    public final Consumer3<? super Disposable> onSubscribeConsumer;
    public final ThrowingRunnable2 onDisposeAction;

    public Disposable upstream;

    public LambdaObserver(
            Observer2<? super T> downstream,
            Consumer3<? super Disposable> onSubscribeConsumer,
            ThrowingRunnable2 onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // If the consumer throws, the upstream is disposed and marked DISPOSED, and the error goes
        // to the downstream through EmptyDisposable.error. downstream.onSubscribe(this) is not
        // reached on that path.
        try {
            onSubscribeConsumer.accept(d);
        } catch (Throwable ex) {
            CrashLogger.logError(ex);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, downstream);
            return;
        }

        // The downstream gets this wrapper only when validate accepts d, so its disposal passes
        // through dispose() and runs the dispose action.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // The first terminal event wins. An error that comes after termination or disposal goes to
        // the unhandled-error reporter instead.
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            RxUtils.reportUnhandledError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        // Upstream is read once and marked DISPOSED before the action runs, so a second or
        // reentrant dispose does nothing. A throwing action is logged and reported, but the
        // upstream is still disposed.
        Disposable s = upstream;
        if (s != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDisposeAction.run();
            } catch (Throwable e) {
                CrashLogger.logError(e);
                RxUtils.reportUnhandledError(e);
            }
            s.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
