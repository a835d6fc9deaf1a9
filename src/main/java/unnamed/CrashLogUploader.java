/*
 * Reports a message to Bugly as a caught EditException after a short pause.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public final class CrashLogUploader implements Runnable {
    public final String message;

    @Override
    public final void run() {
        String message = this.message;
        try {
            // Waits 100 ms first; if interrupted, nothing is reported and the failure is logged
            // through BuglyLog instead.
            Thread.sleep(100L);
            CrashReport.postCatchedException(new EditException(message));
        } catch (InterruptedException e) {
            BuglyLog.d(CommandParams.TAG,
                    StringBuilderUtil.newBuilder("ff\u6267\u884c\u9519\u8bef \u4e0a\u4f20log \u5931\u8d25 : ")
                            .append(e.getMessage()).toString());
        }
    }

    public CrashLogUploader(String message) {
        this.message = message;
    }
}
