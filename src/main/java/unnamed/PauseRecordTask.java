package unnamed;

import com.galvonor.screenrecorder.service.FloatMenuService;
import com.tencent.bugly.crashreport.BuglyLog;

public class PauseRecordTask extends Task2 {
    public final FloatingMenu service;

    public PauseRecordTask(FloatingMenu service, int priority) {
        super(priority);
        this.service = service;
    }

    @Override
    public void run() {
        // With no listener set, the pause is silently dropped.
        if (this.service.menuListener != null) {
            // Assumes the listener is a FloatMenuListener; any other type throws ClassCastException.
            FloatMenuService.FloatMenuListener listener = (FloatMenuService.FloatMenuListener) this.service.menuListener;
            BuglyLog.d(FloatMenuService.TAG, "onRecordPause");
            // Forward the pause to the service that owns the listener
            FloatMenuService.sendActionBroadcast(listener.service, "NOTIFY_PAUSE");
        }
    }
}
