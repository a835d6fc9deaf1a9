/*
 * Drives one screen recording through a single shared instance. The static projection and the
 * context must be set before startRecording. That method hands both to the RecordController,
 * derives the output size from the rotation and size settings, caps it at the AVC encoder's
 * largest supported dimension, and builds the video config and an optional audio config. It then
 * creates the virtual display, the output file and the RecordEngine. startHandlerThread must come
 * next to run that engine on its own thread. stopRecording stops the engine and schedules a scan
 * of the saved file.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.widget.Toast;

import com.galvonor.recorder.bridge.RecordLiveData;
import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ScreenRecordManager {
    /**
     * Static, so it is shared by every instance. Null is reported by isProjectionStopped as
     * stopped, and startRecording cannot run with it null.
     */
    public static MediaProjection projection;
    public static final String TAG = "iw";
    /**
     * Created in the static block. The SecurityException path in startRecording flags this
     * instance, whichever instance is running.
     */
    public static ScreenRecordManager INSTANCE;
    public Context context;
    /**
     * Set to true when the projection stops or when display creation throws SecurityException.
     * Nothing here resets it after construction.
     */
    public boolean stopped;
    public MediaProjection.Callback projectionCallback;
    public RecordController params;

    static {
        INSTANCE = new ScreenRecordManager();
    }

    public ScreenRecordManager() {
        new RecordLiveData<>();
        new UnPeekLiveData<>();
        stopped = false;
        // When the projection ends, records the stop and unregisters itself from the static
        // projection.
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                BuglyLog.d(TAG, "RecordManager : Projection : stop()");
                stopped = true;
                if (projection != null) {
                    projection.unregisterCallback(projectionCallback);
                }
            }
        };
        params = new RecordController();
    }

    public void setAudioRecord(boolean audioRecord) {
        params.getSettings().audioEnabled = audioRecord;
    }

    public RecordController.RecordSettings getConfig() {
        return params.getSettings();
    }

    /**
     * With no projection this always reports stopped, whatever the flag holds.
     */
    public boolean isProjectionStopped() {
        if (projection == null) return true;
        return stopped;
    }

    /**
     * Requires a non-null context and projection, or their first use throws NullPointerException.
     * Does nothing while the controller is already started. The new Handler() ties the
     * controller's projection callback to the calling thread's Looper, so the caller must be a
     * thread that has one.
     */
    public void startRecording() {
        RecordController recordController = params;
        Context context = this.context;
        MediaProjection mediaProjection = projection;
        Objects.requireNonNull(recordController);
        recordController.context = context.getApplicationContext();
        recordController.mediaProjection = mediaProjection;
        if (!recordController.started) {
            recordController.stopping = false;
            mediaProjection.registerCallback(recordController.projectionCallback, new Handler());

            // 获取录制时候设备方向
            int direction = recordController.getSettings().rotation;
            // The height setting is the base size. Rotation 2 puts it on the height, rotation 1 on
            // the width, and any other rotation picks the side by isRecording. The other side
            // comes from scaleWidth when isRecording is true and from scaleHeight otherwise.
            int mW;
            int mH;
            int width = recordController.getSettings().height;
            if (direction == 2) {
                mW = recordController.isRecording() ? recordController.scaleWidth(width) : recordController.scaleHeight(width);
                mH = width;
            } else if (direction == 1) {
                mW = width;
                mH = !recordController.isRecording() ? recordController.scaleHeight(width) : recordController.scaleWidth(width);
            } else if (!recordController.isRecording()) {
                mW = width;
                mH = recordController.scaleHeight(width);
            } else {
                mW = recordController.scaleWidth(width);
                mH = width;
            }
            int[] scaleSize = new int[]{mW, mH};
            int originWidth = scaleSize[0];
            int originHeight = scaleSize[1];
            BuglyLog.d(RecordController.TAG, "originWidth:" + originWidth);
            BuglyLog.d(RecordController.TAG, "originHeight:" + originHeight);
            // With no AVC encoder found, the capping below is skipped and the size from above is
            // used as is.
            MediaCodecInfo codecInfo = CodecUtils.findEncoder("video/avc");
            if (codecInfo != null) {
                MediaCodecInfo.VideoCapabilities capabilities =
                        codecInfo.getCapabilitiesForType("video/avc")
                                .getVideoCapabilities();
                Range<Integer> widthRange = capabilities.getSupportedWidths();
                Range<Integer> heightRange = capabilities.getSupportedHeights();
                BuglyLog.d(RecordController.TAG, StringBuilderUtil.newBuilder("supportedWidths:").append(widthRange.toString()).toString());
                BuglyLog.d(RecordController.TAG, "supportedHeights:" + heightRange.toString());
                // Compares the longest requested side with the encoder's largest supported side.
                // For example, 2400x1080 with a bound of 1920 on a 1080x2400 window, when not
                // recording, gives a width of alignEven(1920). The height is then 1920 * 1080 /
                // 2400 = 864 before alignEven. A zero window dimension here would throw
                // ArithmeticException.
                int bound = Math.max(widthRange.getUpper(), heightRange.getUpper());
                int limit = Math.max(originWidth, originHeight);
                int windowWidth = PreviewDirections.getWindowWidth(recordController.context);
                int windowHeight = PreviewDirections.getWindowHeight(recordController.context);
                BuglyLog.d(RecordController.TAG, "windowWidth:" + windowWidth);
                BuglyLog.d(RecordController.TAG, "windowHeight:" + windowHeight);
                if (limit > bound) {
                    int mWidth;
                    int mHeight;
                    // The longer side is set to the bound, and the shorter side is recomputed from
                    // the window's aspect ratio. The window ratio is inverted by isRecording, just
                    // as in the base-size step.
                    if (originWidth > originHeight) {
                        mWidth = recordController.alignEven(bound);
                        mHeight = recordController.isRecording() ? (mWidth * windowHeight) / windowWidth : (mWidth * windowWidth) / windowHeight;
                        mHeight = recordController.alignEven(mHeight);
                    } else {
                        mHeight = recordController.alignEven(bound);
                        mWidth = recordController.isRecording() ? (mHeight * windowHeight) / windowWidth : (mHeight * windowWidth) / windowHeight;
                        mWidth = recordController.alignEven(mWidth);
                    }
                    originWidth = mWidth;
                    originHeight = mHeight;
                }
                BuglyLog.d(RecordController.TAG, "computeWidth:" + originWidth);
                BuglyLog.d(RecordController.TAG, "computeHeight:" + originHeight);
            }

            int frameRate = recordController.getSettings().frameRate;
            // The bitRate setting is passed to the encoder config as its quality.
            int quality = recordController.getSettings().bitRate;
            // Only the first name is used. If none comes back, no video config is built and only
            // an error is logged.
            String encoder = RecordController.getCodecNames(new MediaCodecInfo[]{CodecUtils.findEncoder("video/avc")})[0];
            EncoderConfig video = null;
            AudioEncodeConfig audio = null;
            if (encoder != null) {
                BuglyLog.d(RecordController.TAG, StringBuilderUtil.newBuilder("RecordConfig :   direction :")
                        .append(recordController.getSettings().rotation).append("  width :")
                        .append(recordController.getSettings().height).append("  frameRate :")
                        .append(recordController.getSettings().frameRate).append("  quality :")
                        .append(recordController.getSettings().bitRate).append("  isAudioRecord :")
                        .append(recordController.getSettings().audioEnabled).append("  isPushImage :")
                        .append(recordController.getSettings().pushImage).toString());
                // Reloads the codec tables when any of the three lists is empty, so the lookups
                // further on have data.
                if (CodecUtils.encoderList.size() == 0 || CodecUtils.profileList.size() == 0
                        || CodecUtils.levelList.size() == 0) {
                    CodecUtils.loadCodecInfo();
                }
                // the profile comes from the "Default" setting; an unusable value leaves no profile level
                MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
                try {
                    level.profile = Integer.parseInt("Default");
                    if ((level.profile <= 0) || (level.level < 0)) {
                        level = null;
                    }
                } catch (NumberFormatException e) {
                    level = null;
                }

                // Only rotation 0 counts as portrait.
                boolean isportrait = recordController.getSettings().rotation == 0;
                video = new EncoderConfig(originWidth, originHeight, quality,
                        frameRate, 1, encoder,
                        "video/avc",
                        level,
                        isportrait,
                        recordController.getSettings().hdEnabled);
            }
            // Without a video config, no display, file or engine is created, and
            // startHandlerThread then finds no new engine.
            if (video == null) {
                BuglyLog.e(RecordController.TAG, "video config is null");
            } else {
                if (recordController.getSettings().audioEnabled) {
                    String mime = CodecUtils.defaultMime;
                    MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                    ArrayList<MediaCodecInfo> audioEncoders = new ArrayList<>();
                    // Keeps every encoder that reports capabilities for AAC.
                    // getCapabilitiesForType throws IllegalArgumentException for a type the codec
                    // lacks, so such codecs are skipped.
                    for (MediaCodecInfo info : codecList.getCodecInfos()) {
                        if (info.isEncoder()) {
                            try {
                                if (info.getCapabilitiesForType("audio/mp4a-latm") == null) {
                                    continue;
                                }
                            } catch (IllegalArgumentException e) {
                                continue;
                            }
                            audioEncoders.add(info);
                        }
                    }
                    String acodecName = RecordController.getCodecNames(
                            audioEncoders.toArray(new MediaCodecInfo[audioEncoders.size()]))[0];
                    // With no AAC encoder name, audio stays null and the engine is built with a
                    // null audio config.
                    if (acodecName != null)
                        audio = new AudioEncodeConfig(acodecName,
                                "audio/mp4a-latm",
                                320000,
                                44100, 2, 1);
                }
                try {
                    // The virtual display is requested before the output folder is checked. A
                    // SecurityException here stops the rest of this block, so no engine is
                    // created.
                    VirtualDisplay display = recordController.ensureVirtualDisplay(recordController.mediaProjection, video);
                    // If the folder is missing and cannot be created, no engine is made. An
                    // existing recorder is stopped after the toast.
                    if (!recordController.outputFile.exists() && !recordController.outputFile.mkdirs()) {
                        if (recordController.recorder != null) {
                            Toast.makeText(recordController.context, "\u9700\u8981\u5f55\u5c4f\u6743\u9650\uff0c\u5426\u5219\u4e0d\u80fd\u5f55\u5c4f", Toast.LENGTH_SHORT).show();

                            recordController.stopRecorder();
                        }
                    } else {
                        // The file name is the local time in the pattern yyyyMMdd_HHmmss.mp4, so
                        // two starts within the same second produce the same path.
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                        File videoFile = new File(recordController.outputFile, format.format(new Date()) + ".mp4");
                        BuglyLog.d(RecordController.TAG, "Create recorder with :" + video + " \n " + audio + "\n " + videoFile);
                        recordController.recorder = new RecordEngine(recordController.context, video, audio, display, videoFile.getAbsolutePath());
                        // The engine reports back through a callback that knows both the
                        // controller and the target file.
                        recordController.recorder.callback = new BlackScreenDetectCallback(recordController, videoFile);
                    }
                } catch (SecurityException e) {
                    BuglyLog.e(RecordController.TAG, e.getMessage() + "\u91cd\u65b0\u83b7\u53d6\u6743\u9650");
                    // Marks the shared instance stopped and tells the listener, if one is set,
                    // that recording ended.
                    ScreenRecordManager instance = INSTANCE;
                    if (instance != null) {
                        instance.stopped = true;
                        if (recordController.listener != null) {
                            recordController.listener.onRecordStopped();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only after startRecording has created an engine and while the controller is not
     * started. It clears the engine's static cached path and name before starting.
     */
    public void startHandlerThread() {
        RecordController recordController = params;
        RecordEngine recorder = recordController.recorder;
        if (!(recorder == null)) {
            if (!recordController.started) {
                recorder.finished = false;
                RecordEngine.cachedPath = null;
                RecordEngine.cachedName = null;
                // An engine keeps its thread once started, so calling this twice for the same
                // engine throws IllegalStateException instead of starting a second thread.
                if (recorder.thread != null) {
                    throw new IllegalStateException();
                }
                recorder.thread = new HandlerThread("ScreenRecorder");
                recorder.thread.start();
                recorder.handler = recorder.new NavArgs2(recorder.thread.getLooper());
                // Posting message 0 to the handler on the new thread's looper hands control to the
                // engine there.
                recorder.handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Reads the path before stopRecorder and, 500 ms later, passes it to scanVideoFile. The
     * delayed post uses a Handler on the calling thread, which must have a Looper.
     */
    public void stopRecording() {
        RecordController recordController = params;
        RecordEngine recorder = recordController.recorder;
        if (!(recorder == null)) {
            String path = recorder.path;
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    // The saved path and file size are logged only when the file exists on disk.
                    StringLruCache.cache.put("stopRecordingAndOpenFile()", "\u89c6\u9891\u4fdd\u5b58\u6210\u529f path :" + path);
                    StringLruCache.cache.put("stopRecordingAndOpenFile()", StringBuilderUtil.newBuilder("\u89c6\u9891\u4fdd\u5b58\u6210\u529f \u6587\u4ef6\u5927\u5c0f :").append(file.length()).toString());
                }
            }
            RecordEngine recorder1 = recordController.recorder;
            // The completion message appears only when the engine has marked itself finished.
            if (recorder1 != null && recorder1.finished) {
                StringBuilderUtil.showMessage("\u89c6\u9891\u5f55\u5236\u5b8c\u6210");
            }
            recordController.stopRecorder();
            new Handler().postDelayed(() -> recordController.scanVideoFile(path), 500L);
        }
    }
}
