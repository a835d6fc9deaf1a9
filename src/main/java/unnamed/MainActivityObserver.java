/*
 * Reacts to a Boolean LiveData value for MainActivity. On true it resets the shared
 * boolLiveDataCase to false and runs checkVipPackage.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;

public final class MainActivityObserver implements Observer {
    public final MainActivity mainActivity;

    public MainActivityObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        MainActivity mainActivity = this.mainActivity;
        // Unboxing here means a null value throws NullPointerException.
        if (bool) {
            mainActivity.shareViewModel.boolLiveDataCase.postValue(Boolean.valueOf(false));
            mainActivity.checkVipPackage();
        }
    }
}
