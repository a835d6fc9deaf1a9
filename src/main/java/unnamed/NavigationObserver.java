/*
 * Observer that only logs each Boolean it receives under the AboutViewModel tag.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Logs the About page's navigation event, which the account logout posts. A single shared
 * instance serves every registration.
 */
public final class NavigationObserver implements Observer<Boolean> {
    /**
     * The observer has no state, so one instance can be registered with any number of LiveData.
     */
    public static final NavigationObserver INSTANCE = new NavigationObserver();

    @Override
    public final void onChanged(Boolean value) {
        BuglyLog.d("AboutViewModel", "navigationEvent : " + value);
    }
}
