/*
 * Prioritized task that, when run, tells the floating-menu service to stop recording: if the menu
 * has a listener, it logs and sends the NOTIFY_STOP action broadcast through that listener's
 * service. Without a listener it does nothing.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.FloatMenuService.FloatMenuListener;
import com.tencent.bugly.crashreport.BuglyLog;

public class RecordStopRunnable extends Task2 {
    public final FloatingMenu owner;

    public RecordStopRunnable(FloatingMenu owner, int priority) {
        super(priority);
        this.owner = owner;
    }

    @Override
    public void run() {
        FloatingMenu fabMenu = this.owner;
        FloatingMenu.MenuListener menuListener = fabMenu.menuListener;
        if (menuListener != null) {
            // The menu listener is cast to FloatMenuListener to reach its service.
            FloatMenuListener floatMenuListener = (FloatMenuListener) menuListener;
            BuglyLog.d(FloatMenuService.TAG, "onRecordStop");
            FloatMenuService.sendActionBroadcast(floatMenuListener.service, "NOTIFY_STOP");
        }
    }
}
