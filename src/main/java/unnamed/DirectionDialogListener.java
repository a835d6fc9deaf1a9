/*
 * Maps the chosen direction label to a stored code and saves the setting through the config view
 * model.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

/**
 * Direction choice of the Record page, stored as the Set page's OrientationChoiceListener stores
 * it: landscape 2, portrait 1, any other text 0. Nothing is saved before a setting is loaded.
 */
public final class DirectionDialogListener implements SingleChoiceDialog.ChoiceListener {
    public final RecordFragment.ClickHandler handler;

    public DirectionDialogListener(RecordFragment.ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChoiceSelected(String choice) {
        RecordFragment fragment = handler.owner;
        SettingItem setting = fragment.appConfigViewModel.settingLiveData.getValue();
        if (setting != null) {
            // The choice is compared with the localized labels, so the codes follow the active
            // language. Choosing the portrait label stores 1, and a label matching neither stores
            // 0.
            setting.videoDirection = choice.equals(fragment.getString(R.string.galvonor_landscape)) ? 2
                    : choice.equals(fragment.getString(R.string.galvonor_portrait)) ? 1 : 0;
            // The setting object read from the live data is changed in place, then handed to
            // updateSetting.
            fragment.appConfigViewModel.updateSetting(setting);
        }
    }
}
