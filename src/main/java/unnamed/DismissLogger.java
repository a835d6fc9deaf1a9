/*
 * Logs through Bugly when a dialog is dismissed, including the client's pending message, unless
 * that message equals one fixed string.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.bugly.crashreport.BuglyLog;

public final class DismissLogger implements DialogInterface.OnDismissListener {
    public final SchemeInterceptClient client;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SchemeInterceptClient schemeInterceptClient = this.client;
        // Calling equals on the literal keeps a null pendingMessage from throwing; a null message
        // is appended as "null".
        if (!"\u8df3\u8f6c\u4e2d".equals(schemeInterceptClient.pendingMessage)) {
            StringBuilder message = LogUtils.newStringBuilder("setOnDismissListener : ");
            message.append(schemeInterceptClient.pendingMessage);
            BuglyLog.d(SchemeInterceptClient.TAG, message.toString());
        }
    }

    public DismissLogger(SchemeInterceptClient schemeInterceptClient) {
        this.client = schemeInterceptClient;
    }
}
