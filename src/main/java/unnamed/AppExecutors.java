/*
 * Builds three executors once in the constructor and exposes them as final fields. The first is a
 * single-thread executor that runs tasks one at a time in the order they were submitted. The
 * second is a fixed pool of three threads, and the third hands tasks to the Android main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    public final Executor serialExecutor;
    public final Executor networkExecutor;
    public final Executor mainThreadExecutor;

    public AppExecutors() {
        ExecutorService serial = Executors.newSingleThreadExecutor();
        ExecutorService pool = Executors.newFixedThreadPool(3);
        MainThreadExecutor mainThread = new MainThreadExecutor();
        this.serialExecutor = serial;
        this.networkExecutor = pool;
        this.mainThreadExecutor = mainThread;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler handler;

        public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // post queues the task on the main looper's message queue and returns at once, so the
            // caller never blocks and the task runs later on the UI thread.
            this.handler.post(command);
        }
    }
}
