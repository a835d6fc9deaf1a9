/*
 * Seek-bar listener for the trim view: every progress change calls release on the view. When the
 * user lifts their finger, the progress is converted into a playback offset and sent to the edit
 * fragment's player.
 */
package unnamed;

import android.widget.SeekBar;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment.TrimListener;

import java.util.Objects;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoTrimView owner;

    public ProgressSeekListener(VideoTrimView owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        VideoTrimView trimView = this.owner;
        String tag = VideoTrimView.TAG;
        trimView.release();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoTrimView trimView = this.owner;
        String tag = VideoTrimView.TAG;
        Objects.requireNonNull(trimView);
        int progress = seekBar.getProgress();
        // Progress is treated as thousandths of the duration: with a duration of 60000 and a
        // progress of 250, the offset is 60000*250/1000 = 15000. Multiplying before dividing
        // avoids losing precision.
        long offset = (trimView.duration * ((long) progress)) / 1000;
        final VideoTrimView.TrimChangeListener trimChangeListener = trimView.listener;
        if (trimChangeListener != null) {
            // The listener is cast to TrimListener to reach its fragment; with no listener set,
            // nothing seeks.
            VideoEditFragment.seekPlayer(((TrimListener) trimChangeListener).fragment, offset);
        }
    }
}
