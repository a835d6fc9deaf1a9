/*
 * Assembles ffmpeg command lines for video edits and probes media files to decide which options to
 * add. The static helpers read stream lists from MediaInfoUtils to detect an audio track and to
 * pick a timestamped .mp4 output path. The instance methods chain onto one shared commands list
 * and record inputPath in setInput, which getVideoFrameRate and getFFmpegCmd2 probe later.
 * getFFmpegCmd2 and getVideoAddMuteAudioCmd finish a chain by appending the quoted output path and
 * returning commands.build(true). addStickerOverlays adds image inputs, libx264 encoding and one
 * overlay filter graph.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bean.SubtitleStickerBean;
import com.galvonor.screenrecorder.bean.WHBean;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds an ffmpeg argument list in commands. Each builder method creates commands if it is null
 * and appends to it, so call order is argument order. Paths are wrapped in double quotes.
 */
public class FfmpegCommand {

    public static String TAG = "fe0";
    public CommandArgs commands;
    /**
     * When true, getFFmpegCmd2 skips the frame-rate and bit-rate probing and appends only the
     * target path.
     */
    public boolean disableProbe = false;
    /**
     * Last path given to setInput; getVideoFrameRate and getFFmpegCmd2 probe this file.
     */
    public String inputPath;
    /**
     * Returns true if any stream's codec type contains "audio"; the loop checks every stream
     * rather than stopping at the first match. A null probe result logs whether the file exists
     * and returns false.
     */
    public static boolean isContainAudio(String path) {
        MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(path);
        boolean isAudio = false;
        BuglyLog.d(TAG, "isContainAudio : " + path);
        if (mediaInfo != null) {
            List<JsonWrapper> streams = mediaInfo.streams;
            if (streams != null) {
                for (JsonWrapper stream : streams) {
                    if (stream.getCodecType().contains("audio")) {
                        isAudio = true;
                    }
                }
            }
        } else {
            BuglyLog.d(TAG, "获取视频信息异常 ");
            File file = new File(path);
            BuglyLog.d(TAG, "file.exists : " + file.exists());
        }

        return isAudio;
    }

    /**
     * With recovery set, the file goes into the edit temp dir under the name "." +
     * yyyyMMdd_HHmmssSSS + "_edited.mp4", so the milliseconds keep two calls in the same second
     * apart. The method returns an empty path when the directory can't be made.
     */
    public static String getOutputPath(Context context, boolean recovery) {
        if (recovery) {
            File dir = new File(StoragePaths.getVideoEditTempDir(context));
            String path = "";
            // exists() is checked first because mkdirs() returns false for a directory that is
            // already there.
            if (dir.exists() || dir.mkdirs()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
                File file = new File(dir, "." + format.format(new Date()) + "_edited" + ".mp4");
                path = file.getAbsolutePath();
            }
            return path;
        }
        // Normal output goes to the video dir with second precision (yyyyMMdd_HHmmss_edited.mp4),
        // so two saves in the same second produce the same path.
        File dir = StoragePaths.getVideoDir(context);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return "";
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        File file = new File(dir, format.format(new Date()) + "_edited" + ".mp4");
        return file.getAbsolutePath();
    }

    /**
     * Width and height come from the last video stream in the probe, or 0×0 if there is none. The
     * rotation tag then swaps them for 90 or 270, so the result is the displayed size; for
     * example, 1920×1080 tagged 90 returns WHBean(1080, 1920).
     */
    public final WHBean getVideoSize(String inputPath) {
        try {
            BuglyLog.d(TAG, "getVideoWH : " + inputPath);
            MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(inputPath);
            long videoWidth = 0;
            long videoHeight = 0;
            if (mediaInfo != null) {
                List<JsonWrapper> streams = mediaInfo.streams;
                if (streams != null) {
                    for (JsonWrapper stream : streams) {
                        if (stream.getCodecType().contains("video")) {
                            videoWidth = stream.getLong("width");
                            videoHeight = stream.getLong("height");
                        }
                    }
                }
            }

            //1、创建一个MediaMetadataRetriever对象
            MediaMetadataRetriever mediaMetadataRetriever = null;
            String videoRotation = "";
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                //2、设置输入的距离  可以是本地路径、也可以是网络路径
                mediaMetadataRetriever.setDataSource(App.appContext, Uri.parse(inputPath));
                //3、获取视频旋转角度
                videoRotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            } catch (Exception e) {
                // If the retriever fails, videoRotation stays empty and the probed size is
                // returned without a swap.
                e.printStackTrace();
            } finally {
                if (mediaMetadataRetriever != null) {
                    //4、释放资源
                    mediaMetadataRetriever.release();
                }
            }

            //竖向视频
            if (!TextUtils.isEmpty(videoRotation) && ("90".equals(videoRotation) || "270".equals(videoRotation))) {
                long temp = videoWidth;
                videoWidth = videoHeight;
                videoHeight = temp;
            }
            BuglyLog.d(TAG, "getVideoWH path : " + inputPath);
            BuglyLog.d(TAG, "videoRotation : " + videoRotation);
            BuglyLog.d(TAG, "getVideoWH : W :" + videoWidth);
            BuglyLog.d(TAG, "getVideoWH : H :" + videoHeight);
            return new WHBean(videoWidth, videoHeight);
        } catch (Throwable t) {
            // release() may declare a checked exception; pass it on unchecked
            throw sneakyThrow(t);
        }
    }


    /**
     * Probing runs only when disableProbe is false and inputPath is non-empty; any caps are
     * appended before the quoted target path, so they act as output options.
     */
    public String[] getFFmpegCmd2(String targetPath) {

        if (!disableProbe) {
            if (!TextUtils.isEmpty(inputPath)) {
                try {
                    int videoFrameRate = getVideoFrameRate();
                    // Rates of 30 or more are pinned with -r 30; for example, 60 fps gets -r 30
                    // and 25 fps gets no flag.
                    if (videoFrameRate >= 30) {
                        commands.append("-r");
                        commands.append("30");
                    }
                    // Because the default is 7000, a null probe result or the lack of a video
                    // stream still adds the 7000k cap.
                    int videoBitRate = 7000;

                    MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(inputPath);
                    if (mediaInfo != null) {
                        List<JsonWrapper> streams = mediaInfo.streams;

                        if (streams != null) {
                            for (JsonWrapper stream : streams) {
                                if (stream.getCodecType().contains("video")) {
                                    String videoBitRateStr = stream.getString("bit_rate");
                                    // bit_rate is in bits per second, and dividing by 1024 gives
                                    // roughly kbit/s; for example, 8,000,000 becomes 7812, which
                                    // triggers the cap.
                                    videoBitRate = Integer.parseInt(videoBitRateStr) / 1024;
                                }
                            }
                        }
                    }

                    if (videoBitRate >= 7000) {
                        commands.append("-b:v");
                        commands.append("7000k");
                    }
                } catch (Exception e) {
                    LogUtils.logError(e, new StringBuilder("获取视频信息 Error :"), TAG);
                }
            }
        }

        commands.append("\"" + targetPath + "\"");
        BuglyLog.d(TAG, "getFFmpegCmd():" + commands.toString());
        return commands.build(true);
    }

    /**
     * Appends the muxing-queue, ultrafast-preset and thread flags on every call; initInput,
     * getVideoAddMuteAudioCmd and addStickerOverlays each call it.
     */
    public FfmpegCommand addPerformanceOptions() {
        if (commands == null) {
            commands = new CommandArgs();
        }
        // 设置线程数
        commands.append("-max_muxing_queue_size");
        // Lets the muxer buffer up to 1024 packets while it waits for every stream to produce
        // data.
        commands.append("1024");
        commands.append("-preset");
        commands.append("ultrafast");
        commands.append("-threads");
        commands.append("5");
        return this;
    }
    /**
     * Stores the path for later probing and appends -i with the path in quotes.
     */
    public FfmpegCommand setInput(String inputPath) {
        if (commands == null)
            commands = new CommandArgs();

        this.inputPath = inputPath;
        commands.append("-i");
        String filePath = "\"" + inputPath + "\"";
        commands.append(filePath);
        return this;
    }
    /**
     * Builds a full command that pairs the video with a silent stereo 44.1 kHz lavfi source as
     * long as the input and copies the video stream without re-encoding.
     */
    public String[] getVideoAddMuteAudioCmd(String inputPath, String outputPath) {
        if (commands == null)
            commands = new CommandArgs();

        BuglyLog.d(TAG, "getVideoAddMuteAudioCmd : " + inputPath);
        setInput(inputPath);

        // -f lavfi and -t are input options, so they must come before the anullsrc -i they apply
        // to.
        commands.append("-f");
        commands.append("lavfi");
        commands.append("-t");

        // The duration falls back to 1 s when the probe fails, and the cast truncates it; for
        // example, 12.9 becomes -t 12.
        float duration = 1;
        MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(inputPath);
        if (mediaInfo != null) {
            String durationStr = mediaInfo.getDuration();
            duration = Float.parseFloat(durationStr);
        }

        commands.append(String.valueOf((int) duration));
        commands.append("-i").append("anullsrc=channel_layout=stereo:sample_rate=44100");
        commands.append("-vcodec").append("copy");
        addPerformanceOptions();
        commands.append("\"" + outputPath + "\"");

        return commands.build(true);
    }

    public FfmpegCommand setVideoCodec(String value) {
        if (commands == null)
            commands = new CommandArgs();

        commands.append("-c:v");
        commands.append(value);
        return this;
    }
    /**
     * setInput already stores inputPath, so this adds only the performance flags after the input.
     */
    public FfmpegCommand initInput(String path) {
        if (commands == null)
            commands = new CommandArgs();
        this.inputPath = path;
        setInput(path);
        addPerformanceOptions();
        return this;
    }

    /**
     * -y makes ffmpeg overwrite an existing output file without prompting.
     */
    public FfmpegCommand overwriteOutput() {
        if (commands == null)
            commands = new CommandArgs();
        commands.append("-y");
        return this;
    }
    /**
     * Splits avg_frame_rate as numerator/denominator from the last video stream and truncates the
     * result; for example, 30000/1001 gives 29, which stays below the -r 30 threshold. The default
     * is 30 when there is no probe result.
     */
    public int getVideoFrameRate() {
        MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(inputPath);
        int videoFrameRate = 30;
        if (mediaInfo != null) {
            List<JsonWrapper> streams = mediaInfo.streams;
            if (streams != null) {
                for (JsonWrapper stream : streams) {
                    if (stream.getCodecType().contains("video")) {
                        String avgfps = stream.getString("avg_frame_rate");
                        String[] split = avgfps.split("/");
                        float a = Float.parseFloat(split[0]);
                        float b = Float.parseFloat(split[1]);
                        int fps = (int) (a / b);
                        videoFrameRate = fps;
                    }
                }
            }
        }

        return videoFrameRate;
    }
    /**
     * Each sticker adds an image input and an overlay at 0:0 that is visible only while t lies
     * between its start and end seconds. The overlays are joined with commas inside one quoted
     * -filter_complex, which comes after the inputs, -c:v libx264 and the performance flags.
     */
    public FfmpegCommand addStickerOverlays(List<SubtitleStickerBean> stickerList) {
        if (commands == null)
            commands = new CommandArgs();

        ArrayList<String> inputArgs = new ArrayList<>();
        ArrayList<String> tempCmdList = new ArrayList<>();
        String startTime, endTime;
        for (int i = 0; i < stickerList.size(); i++) {
            SubtitleStickerBean stickerBean = stickerList.get(i);
            inputArgs.add("-i");
            inputArgs.add(stickerBean.getStickerImagePath());

            // Converts milliseconds to seconds with one decimal place; for example, 1500 becomes
            // 1.5. Locale.US keeps a dot as the decimal separator inside the filter.
            float startFLtime = (float) stickerBean.getStartTime() / 1000;
            float endFLtime = (float) stickerBean.getEntTime() / 1000;
            startTime = String.format(Locale.US, "%.1f", startFLtime);
            endTime = String.format(Locale.US, "%.1f", endFLtime);
            // Only the first sticker opens -filter_complex and its quote, and only the last one
            // closes it; an empty list adds no filter but still adds the codec and performance
            // flags.
            if (i == 0) {
                tempCmdList.add("-filter_complex");
                tempCmdList.add("\"");
            }

            // The placeholder words are replaced as plain text, giving for example
            // between(t,1.5,4.0).
            tempCmdList.add("overlay=" + 0 + ":" + 0 + ":enable='between(t,startTime,endTime)'"
                    .replace("startTime", startTime)
                    .replace("endTime", endTime));

            if (i != stickerList.size() - 1) {
                tempCmdList.add(",");
            } else {
                tempCmdList.add("\"");
            }

        }
        commands.addAll(inputArgs);
        setVideoCodec("libx264");
        addPerformanceOptions();
        commands.addAll(tempCmdList);
        return this;
    }

    /**
     * The unchecked generic cast throws a checked Throwable without declaring it; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
