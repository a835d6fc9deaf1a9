/*
 * Task run at a given level that, when the floating menu has a listener, logs a resume event and
 * sends the NOTIFY_RESUME broadcast from that listener's float menu service.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public class RecordResumeAction extends Task2 {
    public final FloatingMenu floatingMenu;

    public RecordResumeAction(FloatingMenu floatingMenu, int level) {
        super(level);
        this.floatingMenu = floatingMenu;
    }

    @Override
    public void run() {
        FloatingMenu.MenuListener menuListener = this.floatingMenu.menuListener;
        // With no listener registered the task does nothing.
        if (menuListener != null) {
            // The cast assumes the listener is the service's FloatMenuListener; any other
            // implementation throws ClassCastException.
            FloatMenuService.FloatMenuListener serviceListener = (FloatMenuService.FloatMenuListener) menuListener;
            Objects.requireNonNull(serviceListener);
            String str = FloatMenuService.TAG;
            BuglyLog.d(FloatMenuService.TAG, "onRecordResume");
            FloatMenuService.sendActionBroadcast(serviceListener.service, "NOTIFY_RESUME");
        }
    }
}
