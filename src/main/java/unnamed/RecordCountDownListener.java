/*
 * Saves the countdown chosen in a dialog into the current settings through the view model, and
 * does nothing while settings are still null.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

public final class RecordCountDownListener implements SingleChoiceDialog.ChoiceListener {
  public final RecordFragment.ClickHandler owner;

  @Override
  public final void onChoiceSelected(String choice) {
    RecordFragment.ClickHandler owner = this.owner;
    SettingItem currentSetting = owner.owner.appConfigViewModel.liveData.getValue();
    if (currentSetting != null) {
      // The localized off label is stored as a fixed literal, so the saved value does not depend
      // on the UI language; other choices are stored as given.
      if (choice.equals(owner.owner.getString(R.string.galvonor_setting_countDown_close))) {
        currentSetting.countDown = "关闭";
      } else {
        currentSetting.countDown = choice;
      }
      owner.owner.appConfigViewModel.updateSetting(currentSetting);
    }
  }

  public RecordCountDownListener(RecordFragment.ClickHandler owner) {
    this.owner = owner;
  }
}
