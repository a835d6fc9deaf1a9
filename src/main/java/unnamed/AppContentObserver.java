/*
 * ContentObserver whose change callbacks are posted on the main thread through a Handler bound to
 * the main Looper; a shared instance, built with no callback, lives in InstanceHolder.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class AppContentObserver extends ContentObserver {
    public static final int DEFAULT_VALUE = 0;
    public Application application;
    public Boolean changed = false;

    /**
     * INSTANCE is created only when this holder class is first initialized.
     */
    public static class InstanceHolder {
        public static final AppContentObserver INSTANCE = new AppContentObserver(null);
    }

    public AppContentObserver(ObserverCallback callback) {
        // 设置Handler，监听在主线程回调
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (application != null) {
            application.getContentResolver();
        }
    }

}
