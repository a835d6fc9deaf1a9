/*
 * Mirrors every progress change into the percent label, and forwards only changes made by the user
 * to the editor's video player.
 */
package unnamed;

import android.widget.SeekBar;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

import java.util.Locale;

/**
 * The video volume slider of the audio panel, applied to the editor's player at once.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioEditView view;

    public SeekBarChangeListener(AudioEditView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code also updates the label; for example, 40 reads "40%".
        view.percentText.setText(String.format(Locale.CHINA, "%d%%", progress));
        if (fromUser && view.listener != null) {
            VideoEditFragment fragment = ((VideoEditFragment.AudioEditCallback) view.listener).this$0;
            if (fragment.videoPlayer != null) {
                // Progress is divided by 100, so 40 gives a volume of 0.4. The cast above requires
                // the listener to be a VideoEditFragment.AudioEditCallback.
                fragment.videoPlayer.setVolume(progress / 100f);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
