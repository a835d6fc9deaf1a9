/*
 * Same flow as the record-screen listener: the dialog choice is written into the current settings,
 * which are reached here through the fragment, and then saved.
 */
package unnamed;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class SetCountDownListener implements SingleChoiceDialog.ChoiceListener {
  public final SetFragment.BindingHandler owner;

  @Override
  public final void onChoiceSelected(String choice) {
    SetFragment.BindingHandler owner = this.owner;
    SettingItem currentSetting = owner.fragment.appConfigViewModel.liveData.getValue();
    if (currentSetting != null) {
      // Only the off label is mapped to a fixed literal that does not depend on language; every
      // other choice is saved exactly as the dialog returned it.
      if (choice.equals(owner.fragment.getString(R.string.galvonor_setting_countDown_close))) {
        currentSetting.countDown = "关闭";
      } else {
        currentSetting.countDown = choice;
      }
      owner.fragment.appConfigViewModel.updateSetting(currentSetting);
    }
  }

  public SetCountDownListener(SetFragment.BindingHandler owner) {
    this.owner = owner;
  }
}
