/*
 * Registered as lifecycle callbacks on the Application, it appends to ActivityStack on create and
 * removes on destroy. It counts started activities to tell when the app goes to and comes back
 * from the background. When a MainActivity starts as the first started activity after a trip to
 * the background, it may launch SplashActivity, depending on VIP status and the stored ad
 * interval.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.SplashActivity;

/**
 * Keeps ActivityStack in step with the activities the application creates and destroys, and
 * starts the hot-start splash when the main screen comes back from the background.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * This must be the App subclass, because onActivityStarted casts it to App to reach the config
     * view model.
     */
    public final Application application;
    /** Activities started and not stopped; 0 while the app is in the background. */
    public int startedCount;
    /** Set once the app has been in the background: from then on, a first start is a return. */
    public boolean wasInBackground;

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

    /**
     * startedCount++ is the first operand, so the count rises on every start even when a later
     * test fails. Only the start that takes it from 0 to 1 can launch the splash.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Not for a VIP, and only once intervals (seconds) have passed since lastAdShowTime, the
        // same rule the player reads.
        if (startedCount++ == 0 && wasInBackground && activity instanceof MainActivity && !VipManager.InstanceHolder.INSTANCE.isVip()) {
            // The setting is null until the config LiveData has a value, and then no splash is
            // started.
            SettingItem setting = ((App) application).appConfigViewModel.settingItemLiveData.getValue();
            // Integer division floors the milliseconds to seconds, and the test is strict. With
            // intervals 30, a gap of 40000 ms gives 40 > 30 and starts the splash, but 30999 ms
            // gives 30, which does not.
            if (setting != null && (System.currentTimeMillis() - setting.lastAdShowTime) / 1000 > setting.intervals) {
                activity.startActivity(new Intent(activity, SplashActivity.class));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * --startedCount runs on every stop, whether or not the app goes to the background, so starts
     * and stops stay paired.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // A stop for a configuration change is no trip to the background.
        if (--startedCount == 0 && !activity.isChangingConfigurations()) {
            // This class never sets the flag back to false, so after the first trip to the
            // background every later return to MainActivity is checked.
            wasInBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
