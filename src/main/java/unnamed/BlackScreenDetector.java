/*
 * Watches FFmpeg log messages for text containing "black_duration". On a match it writes the line
 * and a device ID to the Bugly log and posts a non-fatal exception to Bugly. Any exception thrown
 * along the way is caught and reported with this detector's tag.
 */
package unnamed;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

import android.text.TextUtils;

import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public final class BlackScreenDetector implements LogCallback {

    public final String tag;

    public BlackScreenDetector(String tag) {
        this.tag = tag;
    }

    @Override
    public final void apply(LogMessage logMessage) {
        final String TAG = tag;
        try {
            // Empty or null text is filtered out before the substring check.
            if (!TextUtils.isEmpty(logMessage.text) && logMessage.text.contains("black_duration")) {
                BuglyLog.d(FfmpegCommand.TAG, "black : " + logMessage.text);
                BuglyLog.d(FfmpegCommand.TAG, "UUID : " + new DeviceIdentifier(App.appContext).getDeviceId2());
                CrashReport.postCatchedException(new Exception("录屏黑屏异常"));
            }
        } catch (Exception e) {
            BuglyLog.d(FfmpegCommand.TAG, "blackDetection : " + TAG);
            CrashReport.postCatchedException(e);
        }
    }
}
