/*
 * Observable operator that, on the first upstream error, asks resumeFunction for a fallback source
 * and subscribes the same observer to it. A single SequentialDisposable handle, given to
 * downstream, follows whichever source is currently active. The errored and completed flags decide
 * whether a later error goes downstream or is reported as unhandled.
 */
package unnamed;

public final class ObservableOnErrorResumeNext<T> extends AbstractDelegatingCall<T, T> {
    public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;

    public ObservableOnErrorResumeNext(ObservableSource<T> source,
                                       ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction,
                                       boolean allowFatal) {
        super(source);
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        // The allowFatal argument is not consulted; the observer is always built with false.
        ResumeNextObserver<T> parent = new ResumeNextObserver<>(t, resumeFunction, false);
        // Downstream receives the arbiter before the upstream subscription, so it holds a usable
        // handle from the start.
        t.onSubscribe(parent.arbiter);
        delegate.subscribe(parent);
    }

    public static final class ResumeNextObserver<T> implements Observer2<T> {
        public boolean errored;
        public boolean completed;
        public final Observer2<? super T> downstream;
        public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
        public final SequentialDisposable arbiter;

        public ResumeNextObserver(Observer2<? super T> actual,
                           ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction,
                           boolean allowFatal) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Called for the original source and again for the fallback, so the arbiter's content
            // is swapped to the active source.
            arbiter.replace(s);
        }

        @Override
        public void onNext(T t) {
            if (completed) {
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // A second error, one from the fallback, goes straight downstream with no further
            // resume. After completion it goes to reportUnhandledError instead.
            if (errored) {
                if (completed) {
                    RxUtils.reportUnhandledError(t);
                } else {
                    downstream.onError(t);
                }
                return;
            }
            errored = true;

            ObservableSource<? extends T> p;

            try {
                p = resumeFunction.apply(t);
            } catch (Throwable e2) {
                // Fatal throwables are rethrown; any other failure is reported together with the
                // original error.
                LayoutParamsFactory.throwIfFatal(e2);
                downstream.onError(new CompositeException(t, e2));
                return;
            }

            if (p == null) {
                NullPointerException npe = new NullPointerException("Observable is null");
                npe.initCause(t);
                downstream.onError(npe);
                return;
            }

            // Trace: the source emits 1 and fails; the fallback emits 2 and completes. Downstream
            // then sees 1, 2 and complete.
            p.subscribe(this);
        }

        @Override
        public void onComplete() {
            if (completed) {
                return;
            }
            completed = true;

            // Setting errored as well makes any later onError take the unhandled-error path.
            errored = true;
            downstream.onComplete();
        }
    }
}
