/*
 * Returns true for every MotionEvent, which marks it consumed. The view's own click handling and
 * the windows beneath therefore never receive it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galvonor.screenrecorder.service.CaptureService;

/**
 * Takes every touch on the screenshot animation window, so nothing below reacts while it shows.
 */
public final class ScreenshotTouchListener implements View.OnTouchListener {
    public final CaptureService service;

    public ScreenshotTouchListener(CaptureService service) {
        this.service = service;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
