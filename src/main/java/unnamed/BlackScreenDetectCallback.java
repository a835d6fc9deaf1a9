/*
 * Recording-engine callback that passes each saved file to the controller's scanVideoFile and
 * then, unless settings turn it off, starts black-frame detection. Detection installs a
 * BlackScreenDetector as the FFmpeg log callback and runs DetectBlackFrames on a new thread.
 */
package unnamed;

import android.content.Context;

import com.arthenica.mobileffmpeg.Config;
import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;

public class BlackScreenDetectCallback implements RecordEngine.Listener {

    public final RecordController owner;
    public final File outputFile;
    public long lastTimeMs;

    public BlackScreenDetectCallback(RecordController owner, File outputFile) {
        this.owner = owner;
        this.outputFile = outputFile;
        this.lastTimeMs = 0;
    }

    @Override
    public void onFileSaved(String path) {
        owner.scanVideoFile(path);
        RecordController.RecordSettings s = owner.settings;
        // Null settings do not skip detection; only settings that are present with
        // checkBlackScreen false do.
        if (s != null && !s.checkBlackScreen)
            return;
        RecordController.RecordListener l = owner.listener;
        // Detection needs a record listener; the cast throws ClassCastException if it is not an
        // App.AppRecordListener.
        if (l != null) {
            App.AppRecordListener listenerImpl = (App.AppRecordListener) l;
            Context context = App.appContext;
            BuglyLog.d(FfmpegCommand.TAG, "检测视频黑屏");

            // The log callback is set before the thread starts, so FFmpeg log lines from that run
            // reach the detector.
            Config.logCallbackFunction = new BlackScreenDetector(path);

            DetectBlackFrames frameDetector = new DetectBlackFrames(path);
            new Thread(frameDetector).start();

        }
    }

}
