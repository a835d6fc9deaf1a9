/*
 * Emits a single 0L after the given delay and then completes, using the supplied scheduler's
 * schedule method. Each subscriber gets its own TimerObserver, which is both the Disposable handed
 * downstream and the Runnable that is scheduled. It holds the scheduled task's Disposable, so
 * disposing the observer can reach that task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {
    public final long delay;
    public final TimeUnit unit;
    public final ResponseConverter scheduler;

    public TimerObservable(long delay, TimeUnit unit, ResponseConverter scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super Long> observer) {
        TimerObserver timerObserver = new TimerObserver(observer);
        // onSubscribe comes before scheduling, so the subscriber can dispose before the timer is
        // set.
        observer.onSubscribe(timerObserver);
        timerObserver.setResource(this.scheduler.schedule(timerObserver, this.delay, this.unit));
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        private static final long serialVersionUID = -2809475196591179431L;

        public final Observer2<? super Long> downstream;

        public TimerObserver(Observer2<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                downstream.onNext(0L);
                // Swaps the finished task's handle for EmptyDisposable before completing; that is
                // not DISPOSED, so the observer does not report itself as disposed.
                lazySet(EmptyDisposable.INSTANCE);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        public void setResource(Disposable resource) {
            DisposableHelper.trySet(this, resource);
        }
    }
}
