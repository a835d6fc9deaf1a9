/*
 * Prioritized task that, when run, forwards the floating menu's record-play action by logging it
 * and broadcasting NOTIFY_RECODE through FloatMenuService.
 */
package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 录制任务
 */
public class RecordPlayTask extends Task2 {
    public final FloatingMenu service;

    public RecordPlayTask(final FloatingMenu service, final int priority) {
        super(priority);
        this.service = service;
    }

    @Override
    public void run() {
        FloatingMenu.MenuListener menuListener = service.menuListener;
        // With no menu listener set, nothing is sent; a listener that is set must be a
        // FloatMenuService.FloatMenuListener.
        if (menuListener != null) {
            FloatMenuService.FloatMenuListener callback = (FloatMenuService.FloatMenuListener) menuListener;
            BuglyLog.d(FloatMenuService.TAG, "onRecordPlay");
            FloatMenuService.sendActionBroadcast(callback.service, "NOTIFY_RECODE");
        }
    }
}
