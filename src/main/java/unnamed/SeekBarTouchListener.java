/*
 * Returns true for every event, consuming the touch before the SeekBar's own handling. Drags
 * therefore never move the thumb, and its progress changes only from code.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog;

/**
 * Keeps the resolution bar still when the source is already at the lowest step.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    public final CompressVideoDialog dialog;

    public SeekBarTouchListener(CompressVideoDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
