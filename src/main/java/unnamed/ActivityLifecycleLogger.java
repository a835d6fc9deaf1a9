/*
 * Once registered with the Application's lifecycle callbacks, each callback writes one Bugly debug
 * line. The activity's simple class name is the tag and the callback's name is the message. It
 * keeps no state and changes nothing, so it can sit beside other callbacks in any order.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Logs each activity lifecycle step under the activity's class name.
 */
public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * This uses the simple name, so two activities with the same simple name in different packages
     * log under the same tag.
     */
    public static void log(Activity activity, String step) {
        BuglyLog.d(activity.getClass().getSimpleName(), step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log(activity, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "onActivityDestroyed");
    }
}
