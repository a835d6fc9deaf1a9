/*
 * Wraps an HTTP call as an Observable that runs the request on the subscribing thread, emits the
 * one Response and then completes. Each subscription executes its own clone of the stored call,
 * and disposing a subscription cancels that clone. Errors from the request or from onNext go to
 * onError. Errors that come after termination, or that onError itself throws, go to the global
 * handler.
 */
package unnamed;

public final class CallObservable<T> extends Observable<Response<T>> {
    public final HttpCall<T> call;

    public CallObservable(HttpCall<T> call2) {
        this.call = call2;
    }

    public static final class CallDisposable implements Disposable {
        public final HttpCall<?> call;
        /**
         * Volatile, so a dispose on another thread is seen by the checks in subscribeActual while
         * execute() is blocking.
         */
        public volatile boolean disposed;

        public CallDisposable(HttpCall<?> call2) {
            this.call = call2;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    @Override
    public void subscribeActual(Observer2<? super Response<T>> observer) {
        // Each subscriber gets a fresh copy, so this observable can be subscribed more than once
        // without reusing the stored call.
        HttpCall<T> call2 = this.call.cloneCall();
        CallDisposable disposable = new CallDisposable(call2);
        // onSubscribe comes first so the observer can dispose before the request starts; the check
        // below then skips execution.
        observer.onSubscribe(disposable);
        if (!disposable.disposed) {
            boolean terminated = false;
            try {
                Response<T> response = call2.execute();
                // Checked again after the blocking call: if the observer disposed meanwhile,
                // nothing is delivered.
                if (!disposable.disposed) {
                    observer.onNext(response);
                }
                if (!disposable.disposed) {
                    // Set before onComplete, so an exception thrown by onComplete goes to the
                    // global handler instead of producing a second terminal event.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                LayoutParamsFactory.throwIfFatal(t);
                if (terminated) {
                    RxUtils.reportUnhandledError(t);
                } else if (!disposable.disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        LayoutParamsFactory.throwIfFatal(inner);
                        // The observer can take no more events, so both errors are combined and
                        // reported globally.
                        RxUtils.reportUnhandledError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
