/*
 * Disposable around a Runnable whose state lives in the atomic reference: null, the scheduled
 * Future, or the FINISHED or DISPOSED sentinel. setFuture stores the Future by compare-and-set
 * unless a sentinel is already present. dispose swaps in DISPOSED and cancels whatever Future was
 * there. The runner field decides interruption: cancelling from the runner thread itself never
 * interrupts it.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable3 {
    private static final long serialVersionUID = 1811839108042568751L;

    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;

    public Thread runner;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        // Only the thread whose compare-and-set succeeds cancels. A null slot means no Future yet,
        // so a later setFuture sees DISPOSED and cancels the Future then.
        if (f != FINISHED && f != DISPOSED && compareAndSet(f, DISPOSED) && f != null) {
            f.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        // Loops because another thread may change the reference between get and compareAndSet.
        for (; ; ) {
            Future<?> f = get();
            if (f == FINISHED) {
                return;
            }
            if (f == DISPOSED) {
                // Disposed before the Future arrived, so the Future is cancelled at once instead
                // of stored.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(f, future)) {
                return;
            }
        }
    }

    /**
     * Returns the wrapped Runnable instance.
     *
     * @return the wrapped Runnable instance
     */
    public Runnable getWrappedRunnable() {
        return runnable;
    }
}
