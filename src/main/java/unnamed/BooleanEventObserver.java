/*
 * Observes a Boolean LiveData for the main activity. A true value returns to the main fragment,
 * asks for page 4, and then clears the trigger.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.en.R;

/**
 * Handles skipSettingLiveData (the notification's settings button): back to the main screen on the
 * set page, number 4.
 */
public final class BooleanEventObserver implements Observer {
    public final MainActivity activity;

    public BooleanEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        // Null and false are both ignored, which the reset below relies on to avoid acting twice.
        if (show != null && show) {
            activity.navController.popBackStack(R.id.mainFragment, false);
            // postValue delivers the page index later on the main thread, while the reset below
            // takes effect immediately.
            activity.shareViewModel.pageIndexData.postValue(4);
            // Reset so each true value acts once.
            activity.shareViewModel.boolLiveDataPrivate.setValue(false);
        }
    }
}
