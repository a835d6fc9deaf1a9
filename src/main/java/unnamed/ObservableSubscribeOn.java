/*
 * Observable operator that performs the subscription to its source on a given Scheduler, while
 * events pass downstream on whichever thread the source emits them. One observer object keeps two
 * handles: the scheduled task, held in its own reference, and the source's upstream. Disposing it
 * cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends DelegatingSource<T, T> {

    public final Scheduler scheduler;

    public ObservableSubscribeOn(SubscribableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final SourceObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer);

        // Downstream gets its handle before anything is scheduled, so it can dispose even before
        // the source is subscribed.
        observer.onSubscribe(parent);

        // The scheduled task can run before this call stores its handle, so the source may already
        // be emitting when setDisposable runs.
        parent.setDisposable(scheduler.scheduleDirect(new SubscribeTask(parent)));
    }

    /**
     * This is a non-static inner class because run needs the outer operator's delegate.
     */
    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> observer;

        public SubscribeTask(SubscribeOnObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            delegate.subscribe(observer);
        }
    }

    /**
     * The AtomicReference it extends holds the scheduled task's handle, and upstream holds the
     * handle from the source.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Cancelable> implements SourceObserver<T>, Cancelable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final SourceObserver<? super T> downstream;

        public final AtomicReference<Cancelable> upstream;

        public SubscribeOnObserver(SourceObserver<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<Cancelable>();
        }

        @Override
        public void onSubscribe(Cancelable d) {
            DisposableHelper2.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Upstream is disposed first, then the scheduled task, so both a running source and a
            // pending subscription are cancelled.
            DisposableHelper2.dispose(upstream);
            DisposableHelper2.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Only the task slot is checked, not upstream, and dispose clears that slot too.
            return DisposableHelper2.isDisposed(get());
        }

        public void setDisposable(Cancelable d) {
            DisposableHelper2.setOnce(this, d);
        }
    }
}
