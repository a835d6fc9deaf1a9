/*
 * Exposes one scheduler bound to a Handler on the main Looper. The holder class builds it, and it
 * is null-checked once when this class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadSchedulers {
    public static final lk0 MAIN_THREAD;

    static {
        try {
            lk0 scheduler = MainThreadHolder.MAIN_THREAD;
            // A null scheduler is rejected. Any throwable is passed to ExceptionUtils.propagate
            // and the result is thrown, so class initialization fails.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            MAIN_THREAD = scheduler;
        } catch (Throwable th) {
            throw ExceptionUtils.propagate(th);
        }
    }

    public static final class MainThreadHolder {
        public static final lk0 MAIN_THREAD = new rk0(new Handler(Looper.getMainLooper()), false);
    }
}
