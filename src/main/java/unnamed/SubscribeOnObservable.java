/*
 * Moves the subscription to a source onto a scheduler. subscribeActual wraps the downstream
 * observer, gives the wrapper to the downstream as its disposable right away, and then schedules a
 * task that subscribes the wrapper to the source. The wrapper holds two disposables: the scheduled
 * task's handle in its own reference and the source's subscription in upstream, and disposing it
 * disposes both. Signals from the source pass straight through to the downstream on whatever
 * thread the source emits them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends AbstractDelegatingCall<T, T> {
    public final Scheduler scheduler;

    public SubscribeOnObservable(LiveDataSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        SubscribeObserver<T> parent = new SubscribeObserver<T>(observer);
        // onSubscribe runs first, so the downstream can dispose before the task runs; the
        // scheduled handle is stored afterwards.
        observer.onSubscribe(parent);

        parent.setDisposable(scheduler.schedule(new SubscribeTask(parent)));
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeObserver<T> observer;

        public SubscribeTask(SubscribeObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, so the source's observe call happens there and not
            // on the subscribing thread.
            delegate.observe(observer);
        }
    }

    public static final class SubscribeObserver<T> extends AtomicReference<Disposable>
            implements Observer2<T>, Disposable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final Observer2<? super T> downstream;

        /**
         * Kept apart from the reference this object itself holds, which stores the scheduled
         * task's handle.
         */
        public final AtomicReference<Disposable> upstream;

        public SubscribeObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<Disposable>();
        }

        @Override
        public void dispose() {
            // Disposes both the source subscription and the scheduled task handle.
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Checks only the task handle held in this reference; dispose sets both references
            // together.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps only the first upstream disposable it is given.
            DisposableHelper.setOnce(this.upstream, d);
        }

        public void setDisposable(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }
    }
}
