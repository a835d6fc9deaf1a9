/*
 * Main-thread ContentObserver that relays the system "navigationbar_is_min" setting to registered
 * callbacks. It is a process-wide singleton, reached through InstanceHolder.INSTANCE.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationBarObserver extends ContentObserver {
    public static final int DEFAULT_STATE = 0;
    public ArrayList<NavigationBarCallback> observers;
    public Application application;
    public Boolean navigationBarMinimized = Boolean.FALSE;

    public static class InstanceHolder {
        /**
         * The JVM initializes the holder class on first access, so the instance is created lazily
         * and only once.
         */
        public static final NavigationBarObserver INSTANCE = new NavigationBarObserver();
    }

    private NavigationBarObserver() {
        // Binding to the main looper delivers onChange, and therefore every callback, on the main
        // thread.
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        Application application = this.application;
        // Nothing happens until both application and observers have been assigned, since both
        // start out null.
        if (application != null && application.getContentResolver() != null) {
            ArrayList<NavigationBarCallback> arrayList = this.observers;
            if (arrayList != null && !arrayList.isEmpty()) {
                // The setting is read once per change, so every callback gets the same value. A
                // missing setting counts as 0.
                int i = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
                Iterator<NavigationBarCallback> it = this.observers.iterator();
                while (it.hasNext()) {
                    BooleanCallback callback = it.next();
                    // the bar counts as shown unless the setting reports it minimized
                    boolean shown = true;
                    // Only a value of exactly 1 means minimized; for example, 0 or 2 both report
                    // the bar as shown.
                    if (i == 1) {
                        shown = false;
                    }
                    callback.onResult(shown);
                }
            }
        }
    }
}
