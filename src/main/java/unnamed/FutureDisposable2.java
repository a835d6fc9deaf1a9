/*
 * Wraps a Runnable and holds the Future running it in an atomic reference. Two sentinel tasks mark
 * the finished and disposed states, so dispose and setFuture can race without losing a
 * cancellation.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable2
extends AtomicReference<Future<?>>
implements Disposable {

    private static final long serialVersionUID = 1811839108042568751L;

    /**
     * Sentinels are compared by identity only and never run as real work.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(EmptyRunnable.INSTANCE, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(EmptyRunnable.INSTANCE, null);

    public final Runnable runnable;

    public Thread runner;

    public FutureDisposable2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Thread TODO;
        Future<?> current = get();
        if (current == FINISHED || current == DISPOSED) return;

        Future<?> task = DISPOSED;

        if (current != task) {
            // A lost compare-and-set returns without retrying, leaving the newer value in place.
            if (!compareAndSet(current, task)) return;
        } else return;

        if (current != null) {
            TODO = runner;
            // Interrupt is requested only when the runner is not the disposing thread, so a task
            // never interrupts itself.
            current.cancel(TODO != Thread.currentThread());
        }
    }

    public Runnable getWrappedRunnable() {
        return this.runnable;
    }

    @Override
    public final boolean isDisposed() {
        Future<?> current = get();
        return (current == FINISHED) || (current == DISPOSED);
    }

    public final void setFuture(Future<?> task) {
        Future<?> current;
        for (; ; ) {
            current = get();
            Future<?> task2;
            Thread thread;
            // If finished, the new task is dropped. If disposed, it is cancelled at once.
            // Otherwise it is stored, retrying on contention.
            if ((task2 = FINISHED) != current) {
                if ((task2 = DISPOSED) != current) {
                    if (!compareAndSet(current, task)) continue;

                    break;
                }
                thread = this.runner;
                task.cancel(thread != Thread.currentThread());
            }
            return;
        }
    }
}
