/*
 * Saves a frame-rate choice from a single-choice dialog on the settings screen. The current
 * SettingItem from the view model's LiveData has its videoFps set in place. That same object is
 * then saved through saveConfig.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class FpsSettingCallback implements SingleChoiceDialog.ChoiceListener {
    public final SetFragment.BindingHandler handler;

    public FpsSettingCallback(SetFragment.BindingHandler bindingHandler) {
        this.handler = bindingHandler;
    }

    @Override
    public final void onChoiceSelected(String str) {
        SetFragment.BindingHandler handler = this.handler;
        SettingItem value = handler.this$0.appConfigViewModel.settingLiveData.getValue();
        // A null settings value means the choice is ignored and nothing is saved.
        if (value != null) {
            // the localized "max" label is stored as a fixed value
            if (str.equals(handler.this$0.getString(R.string.galvonor_text_fps_max))) {
                // Whatever the display language, a choice of the max label always stores this one
                // escaped string.
                value.videoFps = "\u6700\u9ad8";
            } else {
                value.videoFps = str;
            }
            handler.this$0.appConfigViewModel.saveConfig(value);
        }
    }
}
