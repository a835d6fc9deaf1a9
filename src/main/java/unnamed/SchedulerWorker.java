/*
 * Runs tasks for a scheduler worker on one thread made by the given factory. Scheduling wraps a
 * task in a ScheduledRunnable. A delay of zero or less submits it at once; any other delay
 * schedules it. The returned Future is stored on the wrapper. Once disposed, the worker answers
 * new requests with the DISPOSED marker and has already shut its executor down with shutdownNow,
 * which interrupts running tasks.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * SchedulerWorker
 */
public class SchedulerWorker extends Scheduler.Worker {
    /** Is disposed */
    public volatile boolean disposed;

    /** Scheduled value executor */
    public final ScheduledExecutorService executor;

    /**
     * Creates <code>SchedulerWorker</code>
     *
     * @param threadFactory thread factory
     */
    public SchedulerWorker(ThreadFactory threadFactory) {
        // With a pool of one thread, tasks on this worker never run in parallel.
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public Disposable3 schedule(Runnable run, long time, TimeUnit unit) {
        if (disposed) {
            return DisposableHelper2.DISPOSED;
        }

        return scheduleActual(run, time, unit, null);
    }

    @Override
    public Disposable3 schedule(Runnable runnable) {
        // A null unit works here because a delay of 0 takes the submit branch, which never reads
        // the unit.
        return schedule(runnable, 0L, null);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Schedule value actual
     *
     * @param runnable {@link Runnable}
     * @param time     delay in {@code unit}
     * @param unit     {@link TimeUnit}
     * @param checker  {@link DisposableChecker}
     *
     * @return {@link ScheduledRunnable}
     */
    public ScheduledRunnable scheduleActual(Runnable runnable,
                                            long time,
                                            TimeUnit unit,
                                            DisposableChecker checker) {

        // 检查运行者
        Objects.requireNonNull(runnable, "run is null");

        // 调度runnable
        ScheduledRunnable scheduled = new ScheduledRunnable(runnable, checker);

        // 添加
        if (checker != null) {
            // When the checker rejects the new task, it is returned unsubmitted and has no Future
            // set.
            if (!checker.isValid(scheduled)) {
                return scheduled;
            }
        }

        try {
            Future<?> future;

            if (time <= 0) {
                future = executor.submit((Callable<?>) scheduled);
            } else {
                future = executor.schedule((Callable<?>) scheduled, time, unit);
            }

            scheduled.setFuture(future);
        } catch (RejectedExecutionException ex) {
            // The executor rejects work after shutdownNow, for example when dispose races with
            // this call. The checker's isPending then gets the task, the error is reported, and
            // the task is returned without a Future.
            if (checker != null) {
                checker.isPending(scheduled);
            }
            CrashLogger.report(ex);
        }
        return scheduled;
    }
}
