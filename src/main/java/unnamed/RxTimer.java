/*
 * Stands in for a reactive timer using a main-looper Handler. timer converts the delay to
 * milliseconds, and subscribe posts one delayed callback and returns a Disposable that removes it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * A one-shot timer: after the delay it hands 0L to the subscribed consumer on the main thread,
 * unless the returned Disposable was disposed first.
 */
public final class RxTimer {
    public final long delayMillis;

    public RxTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public static RxTimer timer(long delay, TimeUnit unit) {
        return new RxTimer(unit.toMillis(delay));
    }

    public Disposable subscribe(Consumer2<Long> consumer) {
        // Each subscribe creates its own Handler, so removeCallbacksAndMessages(null) in dispose
        // clears only this subscription's callback.
        Handler handler = new Handler(Looper.getMainLooper());
        Disposable disposable = new Disposable() {
            boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        handler.postDelayed(() -> {
            // The flag check still stops the consumer if dispose ran after the callback was
            // already taken off the queue.
            if (disposable.isDisposed()) {
                return;
            }
            try {
                consumer.accept(0L);
            } catch (Exception e) {
                // accept may throw a checked exception; wrapping it lets the exception escape the
                // Runnable on the main thread.
                throw new RuntimeException(e);
            }
        }, delayMillis);
        return disposable;
    }
}
