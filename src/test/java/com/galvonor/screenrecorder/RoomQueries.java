/*
 * A JUnit rule that swaps the architecture components' task executor for the length of a test.
 * Disk-IO jobs, where Room's LiveData queries run, go to a single thread the rule owns, while
 * main-thread posting keeps the default behaviour. settle() then drains the app's serial executor,
 * that thread and the Robolectric main looper in turn, so writes, the queries they start and the
 * values those queries post have all landed before the test asserts. after() resets the delegate
 * and shuts the thread down.
 */
package com.galvonor.screenrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.rules.ExternalResource;

/** Runs Room's LiveData queries on one thread of the test's own, so a test can wait for them to end. */
public class RoomQueries extends ExternalResource {
    /**
     * One thread, so a no-op job queued on it finishes only after every query queued before it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Override
    protected void before() {
        DefaultTaskExecutor main = new DefaultTaskExecutor();
        // Only disk IO is redirected; main-thread checks and posts still use the default executor,
        // whose handler targets the main looper that settle() idles.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable job) { io.execute(job); }
            @Override public void postToMainThread(Runnable job) { main.postToMainThread(job); }
            @Override public boolean isMainThread() { return main.isMainThread(); }
        });
    }

    @Override
    protected void after() {
        // Null puts ArchTaskExecutor back on its default delegate, so the next test does not post
        // to a thread that is already shut down.
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.shutdown();
    }

    /** Waits for the app's queued database writes (its serial executor) and Room's queries, then runs what they posted. */
    public void settle(Executor serial) throws Exception {
        // Three rounds, because each step can queue work for the next: a write on serial can start
        // a query on io, whose result is posted to the main looper, where a callback can queue
        // more work; a single round would leave those later steps pending.
        for (int i = 0; i < 3; i++) {
            // A no-op task returns only once everything queued ahead of it has run, as far as the
            // executor runs its jobs in order.
            on(serial, () -> null);
            on(io, () -> null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the job on the executor and waits for its result. */
    public static <T> T on(Executor executor, Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        executor.execute(task);
        // Waits at most ten seconds. A stuck job ends in a TimeoutException, and an exception
        // thrown by the job comes back wrapped in an ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }
}
