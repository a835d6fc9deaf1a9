/*
 * Click handler that inverts isHintSuspend on the SettingItem the view model currently holds, then
 * passes that same object to saveConfig, so anything observing the saved config sees the changed
 * flag.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.set.SetFragment;

/** 切换配置项并保存 */
public final class HideBallRecordingToggleClickListener implements View.OnClickListener {
    public final SetFragment fragment;

    public HideBallRecordingToggleClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        SetFragment fragment = this.fragment;
        // The config is read from the LiveData at click time, so repeated clicks always toggle the
        // latest value.
        SettingItem config = fragment.appConfigViewModel.configLiveData.getValue();
        if (config != null) {
            // Flips the flag on the current config object and saves it; a null config makes the
            // click do nothing.
            config.isHintSuspend ^= true;
            fragment.appConfigViewModel.saveConfig(config);
        }
    }
}
