/*
 * Holds the state of one screen recording: the engine, projection, virtual display, settings and
 * LiveData for recording state, elapsed time and status text. ensureVirtualDisplay creates or
 * resizes the capture surface to the encoder size. scaleHeight and scaleWidth derive even
 * dimensions from the screen's aspect ratio. stopRecorder ends the engine and drops it, and
 * scanVideoFile registers the finished mp4 with the media scanner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodecInfo;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;

import androidx.lifecycle.MutableLiveData;

import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;

public class RecordController {
    public static final String TAG = "gw";
    public RecordEngine recorder;
    public VirtualDisplay virtualDisplay;
    public Context context;
    public MediaProjection mediaProjection;
    public RecordSettings settings;
    public UnPeekLiveData<Boolean> recordingState = new UnPeekLiveData<>();
    public MutableLiveData<Long> elapsedTime = new MutableLiveData<>();
    public UnPeekLiveData<String> statusMessage = new UnPeekLiveData<>();
    public boolean started = false;
    public boolean stopping = false;
    public boolean paused = false;
    public boolean floatingMode = false;
    public boolean shakeEnabled = false;
    public File outputFile;
    public RecordController.RecordListener listener;
    public MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            BuglyLog.d(RecordController.TAG, "RecordController : Projection : stop()");
            RecordEngine recordEngine = RecordController.this.recorder;
        }
    };

    /**
     * Lazily creates default settings on first use; every later call returns that same instance.
     */
    public RecordSettings getSettings() {
        if (this.settings == null) {
            this.settings = new RecordSettings();
        }
        return this.settings;
    }

    public final VirtualDisplay ensureVirtualDisplay(MediaProjection mediaProjection, EncoderConfig encoderConfig) {
        if (this.virtualDisplay == null) {
            // Created once; later calls reuse it. It takes the screen's density in dpi.
            this.virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder-display0",
                    encoderConfig.width, encoderConfig.height, this.context.getResources().getDisplayMetrics().densityDpi, 1, null, null, null);
        } else {
            Point point = new Point();
            this.virtualDisplay.getDisplay().getSize(point);
            int x = point.x;
            int width = encoderConfig.width;
            // Resizes only when a dimension differs, e.g. a 1280x720 display with a 1920x1080
            // config is resized, while an equal size is left alone.
            if (x != width || point.y != encoderConfig.height) {
                this.virtualDisplay.resize(width, encoderConfig.height, 1);
            }
        }
        return this.virtualDisplay;
    }

    /**
     * If a listener is set it must be an App.AppRecordListener, or the cast throws
     * ClassCastException; its app gets a foreground notification before the scan starts.
     */
    public final void scanVideoFile(final String path) {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            App.startForegroundNotification(((App.AppRecordListener) recordListener).app);
        }
        // The scan is typed as video/mp4; the completion listener receives this controller and the
        // same path.
        MediaScannerConnection.scanFile(this.context, new String[]{path}, new String[]{"video/mp4"}, new MediaScanCompletedListener(this, path));
    }

    /**
     * The result has the same length as the input; a null entry leaves null at that index.
     */
    public static String[] getCodecNames(MediaCodecInfo[] codecInfos) {
        String[] names = new String[codecInfos.length];
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo mediaCodecInfo = codecInfos[i];
            if (mediaCodecInfo != null) {
                names[i] = mediaCodecInfo.getName();
            }
        }
        return names;
    }

    public final int scaleHeight(int size) {
        int screenWidth = PreviewDirections.getScreenWidth(this.context);
        // Integer division truncates before rounding. On a 1080x2340 screen, size 500 gives
        // 2340*500/1080 = 1083, rounded up to 1084.
        int screenHeight = (PreviewDirections.getScreenHeight(this.context) * size) / screenWidth;
        return screenHeight % 2 != 0 ? screenHeight + 1 : screenHeight;
    }

    public final int scaleWidth(int size) {
        int screenHeight = PreviewDirections.getScreenHeight(this.context);
        // Mirror of scaleHeight: 1080*720/2340 = 332.
        int screenWidth = (PreviewDirections.getScreenWidth(this.context) * size) / screenHeight;
        // Odd results are rounded up to the next even value, as in scaleHeight.
        return screenWidth % 2 != 0 ? screenWidth + 1 : screenWidth;
    }

    public final boolean isRecording() {
        return PreviewDirections.getRotation() == 2;
    }

    public final int alignEven(int value) {
        // For negative odd input the remainder is -1, so -3 becomes -2.
        return value % 2 != 0 ? value + 1 : value;
    }

    /**
     * Sets stopRequested first. An engine that is not running is stopped directly; a running one
     * only has its running flag cleared.
     */
    public void stopRecorder() {
        RecordEngine recordEngine = this.recorder;
        if (recordEngine != null) {
            recordEngine.stopRequested.set(true);
            if (!recordEngine.running.get()) {
                recordEngine.stop();
            } else {
                recordEngine.setRunning(false);
            }
        }
        // The reference is dropped in both cases, so a second call does nothing.
        this.recorder = null;
    }

    public interface RecordListener {
        void onRecordStopped();
    }

    /**
     * Defaults: audio on, 12000000 bit rate, height 720, frame rate 60, key-frame interval 10,
     * rotation 0.
     */
    public static class RecordSettings {
        public boolean audioEnabled = true;
        public boolean muted = false;
        public int bitRate = 12000000;
        public int height = 720;
        public int rotation = 0;
        public int frameRate = 60;
        public boolean hdEnabled = true;
        public int keyFrameInterval = 10;
        public boolean pushImage = false;
        public boolean checkBlackScreen = true;
        public boolean stopOnScreenOff = true;
    }
}
