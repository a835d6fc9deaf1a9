/*
 * Prioritised task that, when the floating menu has a listener, logs the event and broadcasts
 * NOTIFY_MAIN through the listener's service.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Menu item that brings up the app's main page.
 */
public class MainMenuAction extends Task2 {
    public final FloatingMenu menu;

    public MainMenuAction(FloatingMenu menu, int priority) {
        super(priority);
        this.menu = menu;
    }

    @Override
    public void run() {
        // With no listener set the tap does nothing; when one is set it is assumed to be a
        // FloatMenuService.FloatMenuListener.
        if (menu.menuListener != null) {
            FloatMenuService.FloatMenuListener listener = (FloatMenuService.FloatMenuListener) menu.menuListener;
            BuglyLog.d(FloatMenuService.TAG, "onMain");
            FloatMenuService.sendActionBroadcast(listener.service, "NOTIFY_MAIN");
        }
    }
}
