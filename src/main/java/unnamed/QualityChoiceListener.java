/*
 * Handles a choice from the settings page's single-choice dialog. It copies the chosen label into
 * the loaded settings object's videoQuality, mapping the localized auto label to a fixed stored
 * value, and then hands the object back to the view model.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.set.SetFragment;

/**
 * Video quality chosen on the settings page; the same mapping as RecordChoiceListener.
 */
public final class QualityChoiceListener implements SingleChoiceDialog.ChoiceListener {
  public final SetFragment.BindingHandler handler;

  public QualityChoiceListener(SetFragment.BindingHandler handler) {
    this.handler = handler;
  }

  /**
   * Does nothing when no settings are loaded yet.
   */
  @Override public final void onChoiceSelected(String choice) {
    SettingItem value = handler.fragment.appConfigViewModel.settingLiveData.getValue();
    if (value != null) {
      // The auto label is stored as a fixed value whatever the locale.
      if (choice.equals(handler.fragment.getString(R.string.galvonor_auto))) {
        value.videoQuality = "自动";
      } else {
        value.videoQuality = choice;
      }
      // The settings object is changed in place and then passed to updateSettings, so the
      // LiveData's current value already holds the new quality before the update runs.
      handler.fragment.appConfigViewModel.updateSettings(value);
    }
  }
}
