/*
 * Scheduler whose workers block the calling thread. schedule sleeps for the delay, runs the task
 * inline and returns only after it finishes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs each task at once on the calling thread, after sleeping out any delay.
 */
public final class SharedInstance extends Scheduler {
    public static final SharedInstance INSTANCE = new SharedInstance();

    @Override
    public Worker createWorker() {
        return new Worker() {
            volatile boolean disposed;

            @Override
            public Disposable3 schedule(Runnable run, long delay, TimeUnit unit) {
                // After dispose, later tasks are dropped without running.
                if (!disposed) {
                    try {
                        unit.sleep(delay);
                        run.run();
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep skips the task and restores the thread's
                        // interrupt flag.
                        Thread.currentThread().interrupt();
                    }
                }
                // The same disposed handle is returned each time, since the work has already run
                // or been dropped.
                return DisposableHelper2.DISPOSED;
            }

            @Override
            public void dispose() {
                disposed = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
