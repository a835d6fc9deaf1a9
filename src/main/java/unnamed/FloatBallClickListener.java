/*
 * Paint-ball tap handler that starts PaintService from the application context held by
 * FloatingMenu, whatever the ball type; the menu reference is kept but not read.
 */
package unnamed;

import android.content.Intent;

import com.galvonor.screenrecorder.service.PaintService;

/**
 * Tap on the paint ball: opens the drawing overlay.
 */
public final class FloatBallClickListener implements FloatBallView.ClickListener {
    public final FloatingMenu menu;

    public FloatBallClickListener(FloatingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onBallClick(int ballType) {
        FloatingMenu.appContext.startService(new Intent(FloatingMenu.appContext, PaintService.class));
    }
}
