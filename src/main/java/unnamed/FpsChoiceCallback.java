package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

public final class FpsChoiceCallback implements SingleChoiceDialog.OnChoiceListener {
    public final RecordFragment.ClickHandler handler;

    public FpsChoiceCallback(RecordFragment.ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public final void onChoiceSelected(String str) {
        RecordFragment.ClickHandler handler = this.handler;
        // If no config is loaded yet, the choice is dropped and nothing is saved.
        RecordConfig value = handler.this$0.configViewModel.config.getValue();
        if (value != null) {
            // the localized "max" label is stored as a fixed value
            if (str.equals(handler.this$0.getString(R.string.galvonor_text_fps_max))) {
                // The config object is changed in place before saving. Keep this branch the same
                // in FpsSettingCallback.
                value.fps = "\u6700\u9ad8";
            } else {
                value.fps = str;
            }
            handler.this$0.configViewModel.saveConfig(value);
        }
    }
}
