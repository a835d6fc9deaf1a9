/*
 * Saves the video quality picked in a single-choice dialog into the current settings, and does
 * nothing while no settings are loaded.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

public final class RecordChoiceListener implements SingleChoiceDialog.ChoiceListener {
  public final RecordFragment.ClickHandler listener;

  public RecordChoiceListener(RecordFragment.ClickHandler listener) {
    this.listener = listener;
  }

  @Override public final void onChoiceSelected(String choice) {
    SettingItem value = listener.owner.appConfigViewModel.settingLiveData.getValue();
    if (value != null) {
      // The localized auto label is stored as a fixed literal, so the saved value does not depend
      // on the display language; any other choice is stored as its shown text.
      if (choice.equals(listener.owner.getString(R.string.galvonor_auto))) {
        value.videoQuality = "自动";
      } else {
        value.videoQuality = choice;
      }
      listener.owner.appConfigViewModel.updateSettings(value);
    }
  }
}
