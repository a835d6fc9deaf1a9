/*
 * Forwards user-made seek bar moves to SpeedControlView, shifting progress by 5 so position 0 maps
 * to 5; programmatic changes are ignored.
 */
package unnamed;

import android.widget.SeekBar;

public class ProgressSliderListener implements SeekBar.OnSeekBarChangeListener {

    public final SpeedControlView host;

    public ProgressSliderListener(SpeedControlView host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            SpeedControlView.updateSpeedFromProgress(host, progress + 5);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
