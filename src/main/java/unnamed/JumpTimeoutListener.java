/*
 * Consumer run when the activity's jump timer fires: it writes a success or failure text to
 * jumpStatus, disposes and clears the timer's disposable, then logs the status.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Three seconds after a jump to another app: the jump succeeded when no home key was seen and the
 * app has left the foreground.
 */
public final class JumpTimeoutListener implements Consumer2 {
    public final BrowserActivity activity;

    public JumpTimeoutListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        HomeKeyReceiver receiver = activity.networkReceiver;
        // Success needs all three: a receiver exists, it saw no home press, and the app is no
        // longer in front; a missing receiver counts as failure.
        if (receiver != null && !receiver.homePressed && !AppUtils.isAppForeground(activity)) {
            activity.jumpStatus = "跳转成功";
        } else {
            activity.jumpStatus = "跳转失败";
        }
        // Clearing the field records that no timer is pending.
        if (activity.jumpTimeoutDisposable != null) {
            activity.jumpTimeoutDisposable.dispose();
            activity.jumpTimeoutDisposable = null;
        }
        BuglyLog.d(BrowserActivity.LOG_TAG, activity.jumpStatus);
    }
}
