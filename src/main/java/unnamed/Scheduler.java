/*
 * Subclasses supply workers. Worker's no-delay schedule forwards to the timed overload with zero
 * nanoseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the threads of its workers.
 */
public abstract class Scheduler {

    public abstract Worker createWorker();

    /**
     * Runs the task once on a new worker, which is disposed after the task. Disposing the
     * returned handle cancels the task if it has not run yet.
     */
    public Disposable3 scheduleDirect(Runnable run) {
        final Worker worker = createWorker();
        worker.schedule(() -> {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        });
        // The worker itself is the returned handle, so disposing it disposes the worker. The
        // finally block also disposes the worker after the task, even if the task throws.
        return worker;
    }

    public abstract static class Worker implements Disposable3 {

        public abstract Disposable3 schedule(Runnable run, long delay, TimeUnit unit);

        public Disposable3 schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }
    }
}
