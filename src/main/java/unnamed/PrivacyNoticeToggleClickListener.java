/*
 * Bound to a view on the Set page. At click time it reads the current SettingItem from the
 * fragment's appConfigViewModel instead of keeping its own copy, so each tap flips whatever value
 * the view model holds at that moment.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.libbase.BaseFragment;
import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class PrivacyNoticeToggleClickListener implements View.OnClickListener {
    public final SetFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        SettingItem config = fragment.appConfigViewModel.configLiveData.getValue();
        if (config != null) {
            // Flips isShowPrivacy in place, then hands the same object to updateSetting. Nothing happens
            // while no config value is set.
            config.isShowPrivacy ^= true;
            fragment.appConfigViewModel.updateSetting(config);
        }
    }

    public PrivacyNoticeToggleClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }
}
