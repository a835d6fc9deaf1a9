/*
 * Turns mobile-ffmpeg log lines into a percentage of the host command's duration. Each positive
 * value is posted to the host's handler as a CommandCountTask, and the last line seen is kept in
 * lastLine.
 */
package unnamed;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

import com.tencent.bugly.crashreport.BuglyLog;

public class FfmpegProgressListener implements LogCallback {
    public final CommandParams host;
    public String lastLine;

    public FfmpegProgressListener(CommandParams host) {
        this.host = host;
    }

    @Override
    public void apply(LogMessage logMessage) {
        lastLine = logMessage.text;
        BuglyLog.d("FFLOGTAG", lastLine);
        if (lastLine.contains("time=")) {
            int progress;
            try {
                String timeLine = lastLine.split("time=")[1];
                String[] dv = timeLine.split(":");
                String millis = dv[2].split(" ")[0];
                // Worked example: time=00:01:30.50 with a duration of 180 gives (0 + 60 + 30.5) /
                // 180 * 100 = 50.27, which truncates to 50.
                progress = (int) (((Integer.parseInt(dv[0]) * 3600 + Integer.parseInt(dv[1]) * 60 + Float.valueOf(millis)) / host.duration) * 100);
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                return;
            }
            BuglyLog.d(CommandParams.TAG, "progress : " + progress);
            // Zero or negative progress is never posted.
            if (progress <= 0) {
                return;
            }
            host.handler.post(new CommandCountTask(this, progress));
        }
    }
}
