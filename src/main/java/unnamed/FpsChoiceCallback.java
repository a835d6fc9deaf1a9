/*
 * Saves a frame-rate choice from a single-choice dialog on the record screen into the app
 * settings. The current SettingItem is read from the view model's LiveData and its videoFps is set
 * in place. That same object is then saved back through saveConfig.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

public final class FpsChoiceCallback implements SingleChoiceDialog.ChoiceListener {
    public final RecordFragment.ClickHandler handler;

    public FpsChoiceCallback(RecordFragment.ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public final void onChoiceSelected(String str) {
        RecordFragment.ClickHandler handler = this.handler;
        SettingItem value = handler.owner.appConfigViewModel.settingLiveData.getValue();
        // With no current settings value the choice is dropped and nothing is saved.
        if (value != null) {
            // the localized "max" label is stored as a fixed value
            if (str.equals(handler.owner.getString(R.string.galvonor_text_fps_max))) {
                // The comparison is against the label in the current language, but what is stored
                // is the same escaped string in every language.
                value.videoFps = "\u6700\u9ad8";
            } else {
                value.videoFps = str;
            }
            handler.owner.appConfigViewModel.saveConfig(value);
        }
    }
}
