/*
 * Wraps a downstream SingleObserver so that each upstream signal is stored on the wrapper and
 * replayed through Scheduler.scheduleDirect, with the wrapper itself as the task. The wrapper is
 * also the Disposable3 the downstream gets, and its AtomicReference holds the upstream one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Moves the signals of a Single onto a scheduler.
 */
public final class ObserveOnSingle {

    /**
     * Keeps the value or error and hands it to the downstream observer in a task on the
     * scheduler, for example the main thread.
     */
    public static final class MainThreadObserver<T> extends AtomicReference<Disposable3>
            implements ResultObserver<T>, Disposable3, Runnable {

        private static final long serialVersionUID = 3528003840217436037L;

        public final SingleObserver<? super T> downstream;
        public final Scheduler scheduler;
        /**
         * value and error are written on the upstream's thread and read in run on the scheduler's
         * thread.
         */
        public T value;
        public Throwable error;

        public MainThreadObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            // The downstream hears onSubscribe only when DisposableHelper2.setOnce returns true.
            // It receives this wrapper rather than d, so its dispose goes through this class.
            if (DisposableHelper2.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            scheduler.scheduleDirect(this);
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            scheduler.scheduleDirect(this);
        }

        @Override
        public void onComplete() {
            scheduler.scheduleDirect(this);
        }

        @Override
        public void run() {
            // Runs on the scheduler: the error first, then the value, else completion.
            if (error != null) {
                downstream.onError(error);
            } else if (value != null) {
                downstream.onSuccess(value);
            } else {
                // Also reached after onSuccess(null), because a null value with no error cannot be
                // told apart from completion.
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper2.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed(get());
        }
    }
}
