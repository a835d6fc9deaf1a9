/*
 * Wraps a Runnable for an executor and keeps the executor's Future in the AtomicReference it
 * extends. dispose and setFuture each check the other's state, so the future is cancelled
 * whichever of the two comes first.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task handed to an executor. Disposing it cancels its future; the checker, if any, is told
 * when the task is done.
 */
public final class ScheduledRunnable extends AtomicReference<Future<?>> implements Runnable, Callable<Object>, Disposable3 {
    private static final long serialVersionUID = -6120223772001106981L;

    public final Runnable actual;
    public final DisposableChecker checker;
    public volatile boolean disposed;

    public ScheduledRunnable(Runnable actual, DisposableChecker checker) {
        this.actual = actual;
        this.checker = checker;
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        try {
            actual.run();
        } catch (Throwable e) {
            // A failure is reported to CrashLogger and not rethrown, so the future completes
            // normally.
            CrashLogger.report(e);
        } finally {
            if (checker != null) {
                // Because this is in a finally block, the checker is told even when the task
                // threw.
                checker.isDone(this);
            }
        }
    }

    public void setFuture(Future<?> future) {
        set(future);
        if (disposed) {
            // If dispose ran before the future was handed over, it had nothing to cancel, so the
            // cancel happens here.
            future.cancel(true);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Future<?> future = get();
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
