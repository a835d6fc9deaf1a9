/*
 * Keeps the audio dialog's volume, its percent label and, when a player exists, the player's
 * volume in step while the user drags the slider.
 */
package unnamed;

import android.widget.SeekBar;

import com.galvonor.screenrecorder.ui.dialog.EditAudioDialog;

import java.util.Locale;

/**
 * The music volume slider of the audio dialog, 0 to 100 percent.
 */
public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditAudioDialog dialog;

    public AudioSeekListener(EditAudioDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so moving the bar programmatically never overwrites
        // the dialog's volume.
        if (!fromUser) {
            return;
        }
        // Maps progress 0 to 100 onto 0.0 to 1.0; for example, progress 35 gives volume 0.35 and
        // the label 35%.
        dialog.volume = progress / 100f;
        dialog.percentView.setText(String.format(Locale.CHINA, "%d%%", progress));
        if (dialog.audioPlayer != null && dialog.audioPlayer.player != null) {
            dialog.audioPlayer.player.setVolume(dialog.volume);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
