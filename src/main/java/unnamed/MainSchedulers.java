package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the scheduler that executes on the Android main thread.
 */
public final class MainSchedulers {

    /**
     * The holder class defers creating the main-thread scheduler until first access, through class
     * initialization.
     */
    public static final class MainHolder {
        public static final ResponseConverter MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    /**
     * A scheduler which executes actions on the Android UI thread.
     */
    public static final ResponseConverter MAIN_THREAD;

    static {
        ResponseConverter scheduler;
        try {
            scheduler = MainHolder.MAIN_SCHEDULER;
            // A null scheduler fails class initialization, and any error is wrapped and thrown.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ThrowableUtil.wrap(e);
        }
        MAIN_THREAD = scheduler;
    }
}
