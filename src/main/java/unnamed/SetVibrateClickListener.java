/*
 * On click, inverts isOffScreent on the current setting item and saves it; a click before the
 * setting LiveData holds a value does nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.ui.set.SetFragment;

/**
 * 显示触摸点：关/开
 * @see SetFragment
 */
public final class SetVibrateClickListener implements View.OnClickListener {
    public final SetFragment fragment;

    public SetVibrateClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        // The item read here is the object the LiveData holds, so it is changed in place before
        // being saved.
        SettingItem settingItem = fragment.appConfigViewModel.settingLiveData.getValue();
        if (settingItem != null) {
            // Flips isOffScreent, then saves the whole item through the view model.
            settingItem.isOffScreent = !settingItem.isOffScreent;
            fragment.appConfigViewModel.saveSetting(settingItem);
        }
    }
}
