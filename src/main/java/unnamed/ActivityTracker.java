package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps ActivityStack in step with the activities the application creates and destroys.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.Holder.INSTANCE.activities.add(new ActivityStack.ActivityEntry(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.Holder.INSTANCE.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
