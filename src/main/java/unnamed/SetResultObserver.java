/*
 * Spreads one SettingItem over the view model's separate LiveData fields. The three text values go
 * through the item's getters, which may swap a stored literal for a localized string and write it
 * back into the item.
 */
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
        // A null value leaves every view model field as it was.
        if (item == null) {
            return;
        }
        SetViewModel viewModel = fragment.viewModel;
        // The resolution is shown exactly as stored, with no localizing getter.
        viewModel.resolution.setValue(item.videoResolution);
        viewModel.quality.setValue(item.getAutoText());
        viewModel.fps.setValue(item.getMaxFpsText());
        viewModel.countDown.setValue(item.getCountDownText());
        // Each toggle shows the field its click listener flips.
        viewModel.firstChecked.setValue(item.isShark);
        viewModel.thirdChecked.setValue(item.isHintSuspend);
        viewModel.fourthChecked.setValue(item.isShowPrivacy);
        viewModel.fifthChecked.setValue(item.isNotTips);
        viewModel.sixthChecked.setValue(item.isOffScreent);
        viewModel.seventhChecked.setValue(item.isPaintCheck);
        viewModel.eighthChecked.setValue(item.isRecordAudio);
        viewModel.ninthChecked.setValue(item.isShowOverCapture);
    }
}
