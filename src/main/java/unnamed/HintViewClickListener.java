/*
 * Click handler for the hint overlay: it takes the overlay view off the window manager it was
 * added to, then calls the activity's requestMediaProjection.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;

/**
 * Closes the first-record hint overlay and goes on to ask for the screen capture.
 */
public final class HintViewClickListener implements View.OnClickListener {
    public final MediaProjectionActivity activity;
    public final WindowManager windowManager;
    public final View hintView;

    public HintViewClickListener(MediaProjectionActivity activity, WindowManager windowManager, View hintView) {
        this.activity = activity;
        this.windowManager = windowManager;
        this.hintView = hintView;
    }

    @Override
    public final void onClick(View view) {
        // Removal comes first, so the overlay no longer covers the screen when the capture prompt
        // appears; removeView throws if the view is not attached to this window manager.
        windowManager.removeView(hintView);
        activity.requestMediaProjection();
    }
}
