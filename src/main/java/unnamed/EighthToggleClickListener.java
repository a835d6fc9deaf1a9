/*
 * Toggles the audio recording flag of the saved setting and stores it.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.set.SetFragment;

/**
 * 录制声音：关/开. isRecordAudio is the flag the recorder takes its audio setting from.
 */
public final class EighthToggleClickListener implements View.OnClickListener {
    public final SetFragment fragment;

    public EighthToggleClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // If no setting has been loaded yet, the click does nothing.
        SettingItem settingItem = fragment.appConfigViewModel.settingLiveData.getValue();
        if (settingItem != null) {
            // The live data's setting object is flipped in place and passed back to updateSetting,
            // so each click inverts the stored value.
            settingItem.isRecordAudio = !settingItem.isRecordAudio;
            fragment.appConfigViewModel.updateSetting(settingItem);
        }
    }
}
