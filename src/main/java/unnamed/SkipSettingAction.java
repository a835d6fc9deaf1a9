/*
 * Prioritised task that logs and broadcasts NOTIFY_SKIP_SETTING through the owning
 * FloatMenuService when the floating menu has a listener.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.tencent.bugly.crashreport.BuglyLog;

public class SkipSettingAction extends Task2 {
    public final FloatingMenu holder;

    public SkipSettingAction(FloatingMenu holder, int priority) {
        super(priority);
        this.holder = holder;
    }

    @Override
    public void run() {
        FloatingMenu.MenuListener menuListener = holder.menuListener;
        if (menuListener != null) {
            // The cast is needed because the broadcast uses the listener's service field. A null
            // listener makes run do nothing.
            FloatMenuService.FloatMenuListener listener = (FloatMenuService.FloatMenuListener) menuListener;
            BuglyLog.d(FloatMenuService.TAG, "onSkipSetting");
            FloatMenuService.sendActionBroadcast(listener.service, "NOTIFY_SKIP_SETTING");
        }
    }
}
