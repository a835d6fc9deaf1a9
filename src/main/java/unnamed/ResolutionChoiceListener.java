/*
 * Maps the label picked in the resolution dialog to a resolution text by its position in the label
 * array, then saves it into the current settings. Nothing happens while no settings are loaded.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.set.SetFragment;

import java.util.Objects;

public final class ResolutionChoiceListener implements SingleChoiceDialog.ChoiceListener {
  public final SetFragment.BindingHandler outer;
  public final String[] resolutions;

  public ResolutionChoiceListener(SetFragment.BindingHandler outer, String[] resolutions) {
    this.outer = outer;
    this.resolutions = resolutions;
  }

  @Override public final void onChoiceSelected(String choice) {
    SettingItem value = outer.outer.appConfigViewModel.settingLiveData.getValue();
    if (value != null) {
      // Labels are matched by index: 0 gives 1080p, and 2 to 5 give 540p down to 240p. Index 1, or
      // any unmatched label, falls through to this 720p default. The array needs at least six
      // entries unless an earlier one matches.
      String resolution = "720p";
      if (choice.equals(resolutions[0])) {
        resolution = "1080p";
      } else if (choice.equals(resolutions[2])) {
        resolution = "540p";
      } else if (choice.equals(resolutions[3])) {
        resolution = "480p";
      } else if (choice.equals(resolutions[4])) {
        resolution = "360p";
      } else if (choice.equals(resolutions[5])) {
        resolution = "240p";
      }
      Objects.requireNonNull(outer.outer.shareViewModel);
      if (!outer.outer.shareViewModel.notTipsChecked && !resolution.contains("1080")) {
        resolution.contains("720");
      }
      // The resolution text is stored in the videoResolution field and then saved through the settings
      // view model.
      value.videoResolution = resolution;
      outer.outer.appConfigViewModel.updateSettings(value);
    }
  }
}
