/*
 * Handles a click on the floating ball by requesting a screenshot. When the floating menu has a
 * listener, it logs the event and sends the NOTIFY_SCREEN action broadcast through that listener's
 * service. With no listener set, the click is ignored.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.FloatMenuService.FloatMenuListener;
import com.tencent.bugly.crashreport.BuglyLog;

public final class FloatMenuScreenCaptureListener implements FloatBallView.ClickListener {
    public final FloatingMenu floatingMenu;

    public FloatMenuScreenCaptureListener(FloatingMenu floatingMenu) {
        this.floatingMenu = floatingMenu;
    }

    @Override
    public final void onBallClick(int i) {
        FloatingMenu.MenuListener menuListener = this.floatingMenu.menuListener;
        if (menuListener != null) {
            // Any MenuListener other than FloatMenuListener throws ClassCastException here. The
            // ball index i is not used.
            FloatMenuListener serviceMenuListener = (FloatMenuListener) menuListener;
            BuglyLog.d(FloatMenuService.TAG, "onScreenCapture");
            FloatMenuService.sendActionBroadcast(serviceMenuListener.service, "NOTIFY_SCREEN");
        }
    }
}
