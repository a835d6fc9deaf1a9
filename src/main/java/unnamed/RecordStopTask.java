/*
 * Prioritized task that stops recording from the floating menu. If the menu has a listener, it
 * logs "onRecordStop" and broadcasts NOTIFY_STOP through the listener's service.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.FloatMenuService.FloatMenuListener;
import com.tencent.bugly.crashreport.BuglyLog;

public class RecordStopTask extends Task2 {
    public final FloatingMenu owner;

    /**
     * The priority is passed unchanged to Task2.
     */
    public RecordStopTask(FloatingMenu floatingMenu, int priority) {
        super(priority);
        this.owner = floatingMenu;
    }

    @Override
    public void run() {
        FloatingMenu.MenuListener menuListener = this.owner.menuListener;
        // With no listener set, run does nothing.
        if (menuListener != null) {
            Context context = FloatingMenu.appContext;
            // The listener is assumed to be the service's FloatMenuListener. Stopping sends the
            // "NOTIFY_STOP" action broadcast through that service.
            FloatMenuListener serviceMenuListener = (FloatMenuListener) menuListener;
            String tag = FloatMenuService.TAG;
            BuglyLog.d(FloatMenuService.TAG, "onRecordStop");
            FloatMenuService.sendActionBroadcast(serviceMenuListener.service, "NOTIFY_STOP");
        }
        Context context = FloatingMenu.appContext;
    }
}
