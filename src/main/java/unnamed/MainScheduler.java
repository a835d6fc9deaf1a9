/*
 * Scheduler whose workers post tasks as Messages to a main-looper Handler. Each message carries
 * its worker as obj, so disposing the worker removes all of that worker's pending messages.
 * Disposing a single task removes its runnable's callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the main thread through a Handler.
 */
public final class MainScheduler extends Scheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Worker createWorker() {
        return new Worker() {
            volatile boolean disposed;

            @Override
            public Disposable3 schedule(Runnable run, long delay, TimeUnit unit) {
                if (disposed) {
                    // After the worker is disposed nothing is posted, and the shared DISPOSED
                    // handle is returned.
                    return DisposableHelper2.DISPOSED;
                }
                Message message = Message.obtain(handler, run);
                // The worker is the message token that removeCallbacksAndMessages(this) matches
                // on.
                message.obj = this;
                // The delay is converted to milliseconds, so sub-millisecond delays run with no
                // delay.
                handler.sendMessageDelayed(message, unit.toMillis(delay));
                return new Disposable3() {
                    volatile boolean removed;

                    @Override
                    public void dispose() {
                        removed = true;
                        // removeCallbacks matches by runnable, removing every pending message for
                        // this runnable on the handler.
                        handler.removeCallbacks(run);
                    }

                    @Override
                    public boolean isDisposed() {
                        return removed;
                    }
                };
            }

            @Override
            public void dispose() {
                disposed = true;
                // Removes only messages whose obj is this worker; tasks of other workers stay
                // queued.
                handler.removeCallbacksAndMessages(this);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
