/*
 * Touch listener that consumes every touch, so the view it is attached to never runs its own touch
 * handling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog;

/**
 * Keeps the bitrate bar still when the source is at or below 1 Mbps.
 */
public final class BitrateTouchListener implements View.OnTouchListener {
    public final CompressVideoDialog dialog;

    public BitrateTouchListener(CompressVideoDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for every event, including ACTION_DOWN, keeps the bar from being dragged.
        return true;
    }
}
