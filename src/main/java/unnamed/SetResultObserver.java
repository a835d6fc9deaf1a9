package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.set.SetFragment;
import com.galvonor.screenrecorder.ui.set.SetViewModel;

/**
 * 设置更改，更新界面: copies the stored app_config row into the settings view model, whose values
 * the binding shows. The second toggle follows the floating camera instead (SetRecordingObserver).
 */
public final class SetResultObserver implements Observer<SettingItem> {
    public final SetFragment fragment;

    public SetResultObserver(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(SettingItem item) {
        if (item == null) {
            return;
        }
        SetViewModel viewModel = fragment.viewModel;
        viewModel.resolution.setValue(item.language);
        viewModel.quality.setValue(item.getAutoText());
        viewModel.fps.setValue(item.getMaxFpsText());
        viewModel.countDown.setValue(item.getCountDownText());
        // Each toggle shows the field its click listener flips.
        viewModel.firstChecked.setValue(item.showFloatingWindow);
        viewModel.thirdChecked.setValue(item.useHardwareEncoder);
        viewModel.fourthChecked.setValue(item.enabled);
        viewModel.fifthChecked.setValue(item.recordAudio);
        viewModel.sixthChecked.setValue(item.showTouches);
        viewModel.seventhChecked.setValue(item.autoStart);
        viewModel.eighthChecked.setValue(item.showTimer);
        viewModel.ninthChecked.setValue(item.vibrate);
    }
}
