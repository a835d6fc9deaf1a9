/*
 * Keeps the doodle activity's pen size in step with a seek bar, skipping updates that change
 * nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.hzw.doodle.DoodleActivity;

public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DoodleActivity activity;

    public SizeSeekListener(DoodleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Zero is rejected: final__2's progress is set to 1 and the size is left untouched.
        if (progress <= 0) {
            activity.final__2.setProgress(1);
            return;
        }
        // getSize is cast to int before comparing, so a progress equal to the current size makes
        // no change.
        if ((int) activity.case__2.getSize() == progress) {
            return;
        }
        activity.case__2.setSize(progress);
        // finally__2.finally__2 may be null; then only case__2 is resized.
        if (activity.finally__2.finally__2 != null) {
            activity.finally__2.finally__2.setSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
