/*
 * When a dialog is dismissed, writes the browser activity's current jump status to the Bugly log,
 * unless that status equals the one fixed string it is compared against.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

public final class DismissLogListener implements DialogInterface.OnDismissListener {
    public final BrowserActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BrowserActivity browserActivity = this.activity;
        // The status is read at dismissal time, not when the listener is built, and equals is
        // called on the literal, so a null jumpStatus is logged as "null" instead of throwing.
        if (!"\u8df3\u8f6c\u4e2d".equals(browserActivity.jumpStatus)) {
            BuglyLog.d(BrowserActivity.LOG_TAG, "setOnDismissListener : " + browserActivity.jumpStatus);
        }
    }

    public DismissLogListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }


}
