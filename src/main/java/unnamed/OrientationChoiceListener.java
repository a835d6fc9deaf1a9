/*
 * Maps the label picked in the orientation single-choice dialog to a numeric direction code and
 * saves it in the app settings: the landscape label gives 2, the portrait label gives 1, and any
 * other label gives 0.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class OrientationChoiceListener implements SingleChoiceDialog.ChoiceListener {
    public final SetFragment.BindingHandler handler;

    public OrientationChoiceListener(SetFragment.BindingHandler bindingHandler) {
        this.handler = bindingHandler;
    }

    @Override
    public final void onChoiceSelected(String str) {
        SetFragment.BindingHandler bindingHandler = this.handler;
        Fragment fragment = bindingHandler.fragment;
        String str2 = SetFragment.TAG;
        // Labels are compared against the localized strings, so matching follows whatever language
        // the fragment is showing.
        String string = fragment.getString(R.string.galvonor_landscape);
        String string2 = fragment.getString(R.string.galvonor_portrait);
        // 0 stays for any label matching neither string.
        int i = 0;
        // A null choice would throw here, because equals is called on it.
        if (str.equals(string)) {
            i = 2;
        } else if (str.equals(string2)) {
            i = 1;
        }
        // The LiveData may hold no settings yet; in that case every branch below skips saving and
        // the choice is dropped.
        SettingItem setting = bindingHandler.fragment.appConfigViewModel.settingLiveData.getValue();
        if (i == 2) {
            if (setting != null) {
                // The held settings object is changed in place and then passed to saveSetting.
                setting.videoDirection = 2;
                bindingHandler.fragment.appConfigViewModel.saveSetting(setting);
            }
        } else if (i == 1) {
            if (setting != null) {
                setting.videoDirection = 1;
                bindingHandler.fragment.appConfigViewModel.saveSetting(setting);
            }
        } else if (setting != null) {
            setting.videoDirection = 0;
            bindingHandler.fragment.appConfigViewModel.saveSetting(setting);
        }
    }
}
