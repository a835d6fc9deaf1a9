/*
 * Flips the isNotTips flag on the current setting in the fragment's view model on each click and
 * passes the changed object to updateSetting.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class SettingToggleClickListener implements View.OnClickListener {
    public final SetFragment setFragment;

    public SettingToggleClickListener(SetFragment fragment) {
        setFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingItem config = setFragment.appConfigViewModel.settingLiveData.getValue();
        // Clicks do nothing while the live data holds no value.
        if (config != null) {
            config.isNotTips = !config.isNotTips;
            setFragment.appConfigViewModel.updateSetting(config);
        }
    }
}
