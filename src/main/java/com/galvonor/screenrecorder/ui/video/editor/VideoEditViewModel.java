/*
 * Holds the video editor's pending edits as public flags and parameters and turns them into ffmpeg
 * argument arrays through FfmpegCommand. Each video build method reads its parameters from fields,
 * appends filter arguments, then replaces videoPath with a fresh output path before building. The
 * next build therefore reads the previous build's output, so calling several builds in a row
 * chains the edits. The setters change a flag together with its values and call updateChanged,
 * which posts hasChanges for observers. needSaveCount tells how many processing steps the current
 * flags add up to.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.app.Application;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bean.SubtitleStickerBean;
import com.galvonor.screenrecorder.bean.WHBean;
import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.TimeFormatter;
import unnamed.ErrorLogger;
import unnamed.CommandArgs;
import unnamed.FfmpegCommand;
import unnamed.MediaKind;
import unnamed.LogUtils;
import unnamed.MediaInfoUtils;
import unnamed.MediaInfo;
import unnamed.StoragePaths;

/**
 * 视频编辑模块
 */
public class VideoEditViewModel extends AndroidViewModel {
    /**
     * Input file for buildAudioClipCommand; resetAudioClip empties it.
     */
    public String audioSourcePath;
    public String reversedPath;
    public float overLeft, overTop, overRight, overBottom;
    public Rect cropRect;
    /**
     * Input of every video build method, overwritten by that build with its new output path, so it
     * always names the newest intermediate file.
     */
    public String videoPath;
    public String filePath;
    public float ratio;
    public String textContent;
    public int selectedMode;
    /**
     * Second input of buildAudioMixCommand; buildAudioClipCommand sets it to the clipped mp3 it
     * will produce, so a clip followed by a mix uses the clipped audio.
     */
    public String audioPath;
    public float cropRatioLeft;
    public float cropRatioTop;
    public float cropRatioRight;
    public float cropRatioBottom;
    /**
     * Compared with selectedMode in isModeChanged, whose result picks the output path.
     */
    public int defaultMode;
    public String stickerPath;
    public boolean initialized;
    public MutableLiveData<Boolean> processing = new MutableLiveData<>();
    public MutableLiveData<Boolean> ready = new MutableLiveData<>();
    public MutableLiveData<String> startTimeText = new MutableLiveData<>();
    public MutableLiveData<String> endTimeText = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();
    public MutableLiveData<Boolean> showTip = new MutableLiveData<>();
    public boolean needSaveDelogo;
    public boolean needSaveCrop;
    public boolean needSaveExtract;
    public boolean needSaveSpeedAudio;
    public boolean needSaveAudioExtract;
    public boolean needSaveMix;
    public boolean needSaveOriginal;
    public boolean needSaveClip;
    public boolean needSaveAudio;
    public boolean needSaveAudioClip;
    public boolean needSaveSubTitle;
    public boolean needSaveTrim;
    public boolean needSaveSpeed;
    public boolean needSaveRotation;
    public boolean needSaveSticker;
    public boolean needSaveWatermark;
    public boolean needSaveText;
    public boolean needSaveCompress;
    public boolean needSaveMerge;
    public boolean needSaveFlag;

    //压缩部分
    public int targetResolution;
    public int scaleWidth;
    public int scaleHeight;
    public String bitrate;

    //剪切部分
    public int cropX;
    public int cropY;
    public int cropWidth;
    public int cropHeight;

    //翻转及角度
    public int rotation;

    //速度调节
    public float speed;

    //截断部分
    public long clipStart;
    public long clipEnd;

    //音频部分
    public float videoVolume;
    public float audioVolume;
    public long audioStart;
    public long audioEnd;

    /**
     * Written with postValue in updateChanged, so it may be updated from any thread; it stays null
     * until the first update.
     */
    public MutableLiveData<Boolean> hasChanges;
    /**
     * Inputs waiting to be merged; emptied whenever setNeedSaveMerge(false) runs, and scanned by
     * needSaveCount.
     */
    public ArrayList<String> mergePaths;
    public Handler handler;
    public ArrayList<SubtitleStickerBean> subtitleStickers;

    public VideoEditViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        needSaveDelogo = false;
        needSaveCrop = false;
        needSaveExtract = false;
        needSaveSpeedAudio = false;
        needSaveAudioExtract = false;
        needSaveMix = false;
        needSaveOriginal = false;
        needSaveClip = false;
        needSaveAudio = false;
        needSaveAudioClip = false;
        needSaveSubTitle = false;
        needSaveTrim = false;
        needSaveSpeed = false;
        needSaveRotation = false;
        needSaveSticker = false;
        needSaveWatermark = false;
        needSaveText = false;
        needSaveCompress = false;
        needSaveMerge = false;
        // Starts at 1 while the resets use -1; both are below 2160, so neither turns on
        // downscaling in buildCompressCommand.
        targetResolution = 1;
        // A non-positive width or height means no target size, so buildCompressCommand adds no -s
        // or scale arguments.
        scaleWidth = -1;
        scaleHeight = -1;
        bitrate = "";
        cropX = 0;
        cropY = 0;
        cropWidth = 0;
        cropHeight = 0;
        rotation = 0;
        speed = 1.0F;
        clipStart = 0L;
        clipEnd = 0L;
        videoVolume = 1.0F;
        audioVolume = 1.0F;
        audioStart = 0L;
        audioEnd = 0L;
        hasChanges = new MutableLiveData<>();
        mergePaths = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        subtitleStickers = new ArrayList<>();
        // LiveData.setValue must run on the main thread, so this view model has to be created
        // there.
        startTimeText.setValue("00:00");
        endTimeText.setValue("00:00");
        enabled.setValue(Boolean.TRUE);
    }

    /**
     * True only when a mode is selected (non-zero) and it differs from defaultMode; e.g. selected
     * 2 with default 1 gives true, and selected 0 gives false whatever the default is.
     */
    public final boolean isModeChanged() {
        int selectedMode = this.selectedMode;
        boolean changed = false;
        if (selectedMode == 0) {
            return false;
        }
        return selectedMode != defaultMode ? true : changed;
    }

    /**
     * Builds an H.264 re-encode at an optional size and a bitrate that falls back to 2097k, then
     * clears the compress settings so a later build does not repeat them.
     */
    public final String[] buildCompressCommand() {
        String size;
        if (scaleWidth > 0 && scaleHeight > 0) {
            size = scaleWidth + "x" + scaleHeight;
        } else {
            size = "";
        }
        // 4K 及以上时按短边缩放
        int downscale = targetResolution >= 2160 ? 1 : 0;
        String bitrate;
        if (!TextUtils.isEmpty(this.bitrate)) {
            bitrate = this.bitrate;
        } else {
            bitrate = "";
        }
        FfmpegCommand command = new FfmpegCommand();
        command.setInput(videoPath);
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        command.setVideoCodec("libx264");
        if (!TextUtils.isEmpty(size)) {
            // When downscaling, a scale on the short side is added as well as -s; e.g. 3840x2160
            // gives width > height, min 2160, so "-vf scale=-1:2160" followed by "-s 3840x2160".
            if (downscale != 0) {
                String[] parts = size.split("x");
                int width = Integer.parseInt(parts[0]);
                int height = Integer.parseInt(parts[1]);
                int min = Math.min(width, height);
                command.commands.append("-vf");
                if (width > height) {
                    command.commands.append("scale=-1:" + min);
                } else {
                    command.commands.append("scale=" + min + ":-1");
                }
            }
            command.commands.append("-s");
            command.commands.append(size);
        }
        command.commands.append("-b");
        if (!TextUtils.isEmpty(bitrate)) {
            command.commands.append(bitrate);
        } else {
            command.commands.append("2097k");
        }
        // videoPath is switched to the new output before getFFmpegCmd2 receives it, and the
        // compress fields are reset only after the command is built from them.
        String[] result = command.getFFmpegCmd2(videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
        needSaveCompress = false;
        targetResolution = -1;
        scaleWidth = -1;
        scaleHeight = -1;
        this.bitrate = "";
        return result;
    }

    /**
     * Changes playback speed by rescaling video timestamps with setpts and audio with atempo,
     * choosing the arguments by whether the input has audio.
     */
    public final String[] buildSpeedCommand() {
        FfmpegCommand command = new FfmpegCommand();
        command.setInput(videoPath);
        float speed = this.speed;
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        command.setVideoCodec("libx264");
        MediaKind kind = MediaKind.ALL;
        if (!FfmpegCommand.isContainAudio(command.inputPath)) {
            kind = MediaKind.VIDEO;
        }
        CommandArgs args = new CommandArgs();
        args.clearCommands();
        // Outside 0.25 to 4 only an error is logged and args stays empty, so the command is a
        // plain libx264 re-encode with no tempo change.
        if (!(speed < 0.25F) && !(speed > 4.0F)) {
            // atempo 单次只支持 0.5 到 2.0，超出时串联两个
            String filter = "atempo=" + speed;
            // Splits the factor across two atempo stages; e.g. speed 3.0 gives
            // "atempo=2.0,atempo=1.5" and speed 0.25 gives "atempo=0.5,atempo=0.5".
            if (speed < 0.5F) {
                filter = LogUtils.newBuilder("atempo=0.5,atempo=").append(speed / 0.5F).toString();
            } else if (speed > 2.0F) {
                filter = LogUtils.newBuilder("atempo=2.0,atempo=").append(speed / 2.0F).toString();
            }
            ErrorLogger.tag("ffmpeg").debug("atempo:%s", filter);
            // Ordinal 0 gets the video-only setpts filter with -an, ordinal 1 only the audio
            // filter, and ordinal 2 both streams mapped as [v] and [a]; setpts uses 1/speed, so
            // speed 2 gives "setpts=0.5*PTS".
            int ordinal = kind.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        args.append("-filter_complex")
                                .append(LogUtils.newBuilder("[0:v]setpts=").append(1.0F / speed).append("*PTS[v];[0:a]")
                                .append(filter).append("[a]").toString()).append("-map").append("[v]").append("-map")
                                .append("[a]");
                    }
                } else {
                    args.append("-filter:a").append(filter);
                }
            } else {
                args.append("-filter_complex")
                        .append(LogUtils.newBuilder("[0:v]setpts=").append(1.0F / speed).append("*PTS").toString())
                        .append("-an");
            }
        } else {
            ErrorLogger.tag("ffmpeg").error("times can only be 0.25 to 4");
        }
        command.commands.addAll(args);
        return command.getFFmpegCmd2(videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
    }

    /**
     * Concatenates the listed files into one mp4 scaled to the first file's size; list must hold
     * at least one path because its first entry sets the target size.
     */
    public final String[] buildMergeCommand(ArrayList<String> list) {
        FfmpegCommand command = new FfmpegCommand();
        // The output path is chosen before the inputs are read because it is appended by hand at
        // the end instead of being passed to getFFmpegCmd2.
        String outputPath = videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged());
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        WHBean firstSize = command.getVideoSize(list.get(0));
        StringBuilder scaleFilters = new StringBuilder();
        StringBuilder videoLabels = new StringBuilder();
        StringBuilder audioLabels = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            command.commands.append("-i");
            command.commands.append(LogUtils.newBuilder("\"").append(list.get(i)).append("\"").toString());
            if (i == 0) {
                // The scale resource is formatted with the input index, a target width and height
                // (-1 on the free axis), the first clip's size twice more and the index again.
                scaleFilters.append(App.appContext.getResources()
                        .getString(R.string.galvonor_ffmpeg_cmd_merge_video_scale, Integer.valueOf(i),
                        Long.valueOf(firstSize.getWidth()), Long.valueOf(firstSize.getHeight()), Long.valueOf(firstSize.getWidth()),
                        Long.valueOf(firstSize.getHeight()), Long.valueOf(firstSize.getWidth()), Long.valueOf(firstSize.getHeight()),
                        Integer.valueOf(i)));
            } else {
                // 按宽高比例较大的一边缩放到第一个视频的尺寸
                WHBean size = command.getVideoSize(list.get(i));
                // The larger ratio decides which axis is fixed; e.g. with a 1920x1080 first clip,
                // a 1920x800 clip gives 1.0 against 0.74 and fixes width 1920, while a 1280x1080
                // clip gives 0.67 against 1.0 and fixes height 1080.
                float widthRatio = (float) size.getWidth() / firstSize.getWidth();
                float heightRatio = (float) size.getHeight() / firstSize.getHeight();
                BuglyLog.d(FfmpegCommand.TAG, "widthRatio : " + widthRatio);
                BuglyLog.d(FfmpegCommand.TAG, "heightRatio : " + heightRatio);
                if (widthRatio > heightRatio) {
                    scaleFilters.append(App.appContext.getResources()
                            .getString(R.string.galvonor_ffmpeg_cmd_merge_video_scale, Integer.valueOf(i),
                            Long.valueOf(firstSize.getWidth()), Integer.valueOf(-1), Long.valueOf(firstSize.getWidth()),
                            Long.valueOf(firstSize.getHeight()), Long.valueOf(firstSize.getWidth()),
                            Long.valueOf(firstSize.getHeight()), Integer.valueOf(i)));
                } else {
                    scaleFilters.append(App.appContext.getResources()
                            .getString(R.string.galvonor_ffmpeg_cmd_merge_video_scale, Integer.valueOf(i),
                            Integer.valueOf(-1), Long.valueOf(firstSize.getHeight()), Long.valueOf(firstSize.getWidth()),
                            Long.valueOf(firstSize.getHeight()), Long.valueOf(firstSize.getWidth()),
                            Long.valueOf(firstSize.getHeight()), Integer.valueOf(i)));
                }
            }
            // Each input's video comes from its scale output [outvN], while audio is taken
            // straight from [N:a], so ffmpeg needs every input to have an audio stream.
            videoLabels.append("[outv" + i + "]");
            audioLabels.append("[" + i + ":a]");
        }
        command.setVideoCodec("libx264");
        command.commands.append("-filter_complex");
        // With two inputs the graph ends with
        // "[outv0][outv1]concat=n=2:v=1:a=0:unsafe=1[outv];[0:a][1:a]concat=n=2:v=0:a=1[outa]"
        // after the scale filters.
        StringBuilder videoConcat = videoLabels.append("concat=n=" + list.size() + ":v=1:a=0:unsafe=1[outv];");
        StringBuilder audioConcat = audioLabels.append("concat=n=" + list.size() + ":v=0:a=1[outa]");
        StringBuilder filterComplex = scaleFilters.append(videoConcat).append(audioConcat);
        command.commands.append(filterComplex.toString());
        command.commands.append("-map").append("[outv]").append("-map").append("[outa]");
        // Output is fixed at 30 fps, 3000k video bitrate, yuv420p and the first clip's size,
        // whatever the inputs use.
        command.commands.append("-r").append("30");
        command.commands.append("-b:v").append("3000k");
        command.commands.append("-f").append("mp4");
        command.commands.append("-vcodec").append("libx264");
        command.commands.append("-c:a").append("aac");
        command.commands.append("-pix_fmt").append("yuv420p");
        command.commands.append("-s").append(firstSize.getWidth() + "x" + firstSize.getHeight());
        command.overwriteOutput();
        command.commands.append(outputPath);
        // build(true) is used because outputPath was already appended; clearing the merge flag
        // afterwards also empties mergePaths.
        String[] result = command.commands.build(true);
        setNeedSaveMerge(false);
        return result;
    }

    /**
     * Clears the added-audio state; audioVolume is set to -1 here, not 1.
     */
    public void resetAudioClip() {
        needSaveAudioClip = false;
        audioPath = "";
        audioSourcePath = "";
        audioVolume = -1.0F;
        audioStart = 0L;
        audioEnd = 0L;
    }

    /**
     * Turns every edit off, mostly through the setters, so crop fields, clip times, speed,
     * rotation and audio volumes return to their neutral values; needSaveMix and needSaveFlag are
     * left as they are.
     */
    public void resetAll() {
        needSaveCrop = false;
        needSaveSpeedAudio = false;
        needSaveAudioExtract = false;
        needSaveExtract = false;
        needSaveDelogo = false;
        setNeedSaveTrim(false);
        setNeedSaveClip(false, 0L, 0L);
        setNeedSaveAudio(false, 1.0F);
        setNeedSaveSpeed(false, 1.0F);
        setNeedSaveRotation(false, 0);
        needSaveCompress = false;
        targetResolution = -1;
        scaleWidth = -1;
        scaleHeight = -1;
        bitrate = "";
        needSaveSubTitle = false;
        ArrayList<SubtitleStickerBean> subtitleStickers = this.subtitleStickers;
        if (subtitleStickers != null) {
            subtitleStickers.clear();
        }
        // With postValue, several posts made before the main thread runs deliver only the last
        // value, so the repeated calls end with one update.
        updateChanged();
        setNeedSaveMerge(false);
        needSaveSticker = false;
        stickerPath = "";
        updateChanged();
        needSaveWatermark = false;
        needSaveOriginal = false;
        needSaveText = false;
        updateChanged();
        textContent = "";
    }

    /**
     * Crops to cropWidth x cropHeight at (cropX, cropY); e.g. 720, 720, 100, 0 gives
     * "crop=720:720:100:0".
     */
    public final String[] buildCropCommand() {
        FfmpegCommand command = new FfmpegCommand();
        command.setInput(videoPath);
        int cropWidth = this.cropWidth;
        int cropHeight = this.cropHeight;
        int cropX = this.cropX;
        int cropY = this.cropY;
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        command.setVideoCodec("libx264");
        command.commands.append("-vf");
        command.commands.append(LogUtils.concat("crop=", cropWidth, ":", cropHeight, ":").append(cropX).append(":")
                .append(cropY).toString());
        return command.getFFmpegCmd2(videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
    }

    /**
     * Call after changing any of the listed flags directly, since only the setters call it for
     * you.
     */
    public final void updateChanged() {
        // Only these nine flags drive hasChanges; crop, compress, merge, watermark and delogo do
        // not.
        if (!needSaveRotation && !needSaveSpeed && !needSaveClip && !needSaveAudio && !needSaveTrim && !needSaveSubTitle
                && !needSaveSticker && !needSaveText && !needSaveOriginal) {
            hasChanges.postValue(Boolean.FALSE);
        } else {
            hasChanges.postValue(Boolean.TRUE);
        }
    }

    /**
     * Overlays one sticker from time 0 to past the end of the video.
     */
    public final String[] buildStickerCommand() {
        ArrayList<SubtitleStickerBean> list = new ArrayList<>();
        SubtitleStickerBean bean = new SubtitleStickerBean();
        bean.setStickerImagePath(stickerPath);
        bean.setStartTime(0L);
        MediaInfo info = MediaInfoUtils.getMediaInfo(videoPath);
        if (info != null) {
            // The cast applies before the multiply, so a duration of "12.7" seconds gives 12 *
            // 1000 + 1000 = 13000; when no media info is found the end time keeps the bean's
            // default.
            bean.setEntTime((long) Float.parseFloat(info.getDuration()) * 1000L + 1000L);
        }
        list.add(bean);
        FfmpegCommand command = new FfmpegCommand();
        command.setInput(videoPath);
        command.addStickerOverlays(list);
        return command.getFFmpegCmd2(videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
    }

    /**
     * Blurs out the rectangle held in the crop fields with ffmpeg's delogo filter, which takes
     * x:y:w:h, a different order from crop; show=0 hides the outline.
     */
    public final String[] buildDelogoCommand() {
        FfmpegCommand command = new FfmpegCommand();
        command.setInput(videoPath);
        int cropWidth = this.cropWidth;
        int cropHeight = this.cropHeight;
        int cropX = this.cropX;
        int cropY = this.cropY;
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        command.setVideoCodec("libx264");
        command.commands.append("-vf");
        command.commands.append(LogUtils.concat("\"delogo=", cropX, ":", cropY, ":").append(cropWidth).append(":")
                .append(cropHeight).append(":show=0\"").toString());
        return command.getFFmpegCmd2(videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
    }

    /**
     * Adds audioPath to the video: mixed with the video's own audio when it has an audio track, or
     * simply attached and cut to the video's length when it has none.
     */
    public final String[] buildAudioMixCommand() throws Exception {
        FfmpegCommand command = new FfmpegCommand();
        String inputVideo = this.videoPath;
        String inputAudio = this.audioPath;
        float videoVolume = this.videoVolume;
        float audioVolume = this.audioVolume;
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        command.setInput(inputVideo);
        String quotedAudio = "\"" + inputAudio + "\"";
        MediaExtractor extractor = new MediaExtractor();
        CommandArgs args;
        // If the extractor cannot open the video, args stays null and the check below logs both
        // paths and throws NullPointerException.
        extract: {
            try {
                extractor.setDataSource(inputVideo);
            } catch (IOException ex) {
                ex.printStackTrace();
                args = null;
                break extract;
            }
            // 查找视频里的音轨
            int trackCount = extractor.getTrackCount();
            // Stops at the first track whose mime type starts with "audio/", or leaves -1 when
            // there is none.
            int audioTrack = 0;
            while (true) {
                if (audioTrack >= trackCount) {
                    audioTrack = -1;
                    break;
                }
                MediaFormat trackFormat = extractor.getTrackFormat(audioTrack);
                String mime = trackFormat.getString("mime");
                if (mime.startsWith("audio/")) {
                    String message = "Extractor selected track " + audioTrack + " (" + mime + "): " + trackFormat;
                    Object[] logArgs = new Object[0];
                    ErrorLogger.root.log(message, logArgs);
                    break;
                }
                audioTrack++;
            }
            args = new CommandArgs();
            args.clearCommands();
            if (audioTrack == -1) {
                // 视频没有音轨时直接按视频时长复制背景音
                int videoTrackCount = extractor.getTrackCount();
                int videoTrack = 0;
                while (true) {
                    if (videoTrack >= videoTrackCount) {
                        videoTrack = -1;
                        break;
                    }
                    MediaFormat trackFormat = extractor.getTrackFormat(videoTrack);
                    String mime = trackFormat.getString("mime");
                    if (mime.startsWith("video/")) {
                        String message = "Extractor selected track " + videoTrack + " (" + mime + "): " + trackFormat;
                        Object[] logArgs = new Object[0];
                        ErrorLogger.root.log(message, logArgs);
                        break;
                    }
                    videoTrack++;
                }
                // durationUs is in microseconds; e.g. 5,500,000 becomes 5.5, so "-t 5.5" limits
                // the added audio to the video's length.
                float durationSeconds = extractor.getTrackFormat(videoTrack).getLong("durationUs") / 1000.0F / 1000.0F;
                args.append("-ss").append("0").append("-t").append(String.valueOf(durationSeconds)).append("-i").append(quotedAudio)
                        .append("-acodec").append("copy");
            } else {
                // Both streams are converted to 44.1 kHz stereo float and scaled by their volumes;
                // duration=first keeps the mix as long as the video's audio, and the video stream
                // is copied without re-encoding.
                args.append("-i").append(quotedAudio).append("-filter_complex")
                        .append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + videoVolume
                        + "[a0];[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + audioVolume
                        + "[a1];[a0][a1]amix=inputs=2:duration=first[aout]").append("-map").append("[aout]")
                        .append("-ac").append("2").append("-c:v").append("copy").append("-map").append("0:v:0");
            }
            extractor.release();
        }
        if (args == null) {
            BuglyLog.d(FfmpegCommand.TAG, "videoPath : " + inputVideo);
            BuglyLog.d(FfmpegCommand.TAG, "audioPath : " + inputAudio);
            throw new NullPointerException("\u97f3\u9891\u6587\u4ef6\u5f02\u5e38");
        }
        command.commands.addAll(args);
        command.overwriteOutput();
        // Overwrites videoPath so later builds read the mixed result.
        return command.getFFmpegCmd2(this.videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
    }

    /**
     * Clearing the flag also empties mergePaths, so the paths must be used before it is cleared.
     */
    public void setNeedSaveMerge(boolean needSaveMerge) {
        this.needSaveMerge = needSaveMerge;
        if (!needSaveMerge) {
            ArrayList<String> mergePaths = this.mergePaths;
            if (mergePaths != null) {
                mergePaths.clear();
            }
        }
    }

    /**
     * Rotation is applied in buildClipRotateCommand; updateChanged keeps hasChanges in step with
     * the flag.
     */
    public void setNeedSaveRotation(boolean needSaveRotation, int rotation) {
        this.needSaveRotation = needSaveRotation;
        this.rotation = rotation;
        updateChanged();
    }

    /**
     * Cuts audioSourcePath from audioStart for audioEnd - audioStart, both formatted by
     * TimeFormatter, into a timestamped mp3 in the app's audio folder.
     */
    public final String[] buildAudioClipCommand() {
        FfmpegCommand command = new FfmpegCommand();
        long audioStart = this.audioStart;
        long duration = audioEnd - audioStart;
        String audioSourcePath = this.audioSourcePath;
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        // Sets disableProbe before setInput on this FfmpegCommand.
        command.disableProbe = true;
        BuglyLog.d(FfmpegCommand.TAG, "audioPath : " + audioSourcePath);
        command.setInput(audioSourcePath);
        command.commands.append("-vn");
        command.commands.append("-acodec");
        command.commands.append("copy");
        command.commands.append("-ss");
        command.commands.append(TimeFormatter.format(audioStart));
        command.commands.append("-t");
        command.commands.append(TimeFormatter.format(duration));
        command.overwriteOutput();
        command.commands.append("-c:a");
        command.commands.append("mp3");
        File dir = StoragePaths.getAudioDir(getApplication());
        String outputPath;
        // If the folder can neither be found nor created, the output path and audioPath become
        // empty strings.
        if (!dir.exists() && !dir.mkdirs()) {
            outputPath = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            outputPath = new File(dir, format.format(new Date()) + "_edited.mp3").getAbsolutePath();
        }
        this.audioPath = outputPath;
        return command.getFFmpegCmd2(outputPath);
    }

    public void setNeedSaveSpeed(boolean needSaveSpeed, float speed) {
        this.needSaveSpeed = needSaveSpeed;
        this.speed = speed;
        updateChanged();
    }

    /**
     * Turning audio off also runs resetAudioClip, which clears the clip times and paths, so
     * audioVolume ends at -1 rather than the 1.0 set just before it.
     */
    public void setNeedSaveAudio(boolean needSaveAudio, float videoVolume) {
        this.needSaveAudio = needSaveAudio;
        this.videoVolume = videoVolume;
        if (!needSaveAudio) {
            audioVolume = 1.0F;
            resetAudioClip();
        }
        updateChanged();
    }

    /**
     * Applies clipping and rotation in one re-encode, which is why needSaveCount counts them as a
     * single step.
     */
    public final String[] buildClipRotateCommand() {
        FfmpegCommand command = new FfmpegCommand();
        command.setInput(videoPath);
        command.setVideoCodec("libx264");
        if (needSaveClip) {
            // A new command is built so -ss, -t and -accurate_seek come before -i, where ffmpeg
            // treats them as input seek options.
            command = new FfmpegCommand();
            long clipStart = this.clipStart;
            long duration = clipEnd - clipStart;
            if (command.commands == null) {
                command.commands = new CommandArgs();
            }
            command.commands.append("-ss");
            command.commands.append(TimeFormatter.format(clipStart));
            command.commands.append("-t");
            command.commands.append(TimeFormatter.format(duration));
            command.commands.append("-accurate_seek");
            command.setInput(videoPath);
            command.setVideoCodec("libx264");
        }
        if (needSaveRotation) {
            int rotation = this.rotation;
            if (command.commands == null) {
                command.commands = new CommandArgs();
            }
            command.commands.append("-vf");
            // 90 maps to transpose=1 (clockwise), 180 to vflip plus hflip, and 270 to transpose=2
            // (counter-clockwise).
            String filter = rotation != 90
                    ? rotation != 180 ? rotation != 270 ? "" : "transpose=2" : "vflip,hflip" : "transpose=1";
            command.commands.append(filter);
        }
        return command.getFFmpegCmd2(videoPath = FfmpegCommand.getOutputPath(getApplication(), isModeChanged()));
    }

    /**
     * Clip times are stored whatever the flag; buildClipRotateCommand uses them only when the flag
     * is set.
     */
    public void setNeedSaveClip(boolean needSaveClip, long clipStart, long clipEnd) {
        this.needSaveClip = needSaveClip;
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
        updateChanged();
    }

    @Override
    public String toString() {
        // Shows only the six flags that also drive hasChanges.
        return LogUtils.newBuilder("VideoEditViewModel{needSaveClip=").append(needSaveClip).append(", needSaveAudio=")
                .append(needSaveAudio).append(", needSaveSubTitle=").append(needSaveSubTitle).append(", needSaveTrim=")
                .append(needSaveTrim).append(", needSaveSpeed=").append(needSaveSpeed).append(", needSaveRotation=")
                .append(needSaveRotation).append('}').toString();
    }

    /**
     * Adds up the steps the flags imply; e.g. clip plus audio plus a merge of three files, one of
     * them silent, gives 1 + 2 + 1 + 1 = 5, while crop, delogo, text and original add nothing.
     */
    public final int needSaveCount() {
        int count;
        if (!needSaveClip && !needSaveRotation) {
            count = 0;
        } else {
            count = 1;
        }
        if (needSaveTrim) {
            count++;
        }
        if (needSaveAudio) {
            count++;
            count++;
        }
        if (needSaveSpeed) {
            count++;
        }
        if (needSaveSubTitle) {
            count++;
        }
        if (needSaveCompress) {
            count++;
        }
        if (needSaveWatermark) {
            count++;
        }
        if (needSaveMerge) {
            count++;
            for (String path : mergePaths) {
                if (!FfmpegCommand.isContainAudio(path)) {
                    count++;
                }
            }
        }
        return needSaveSticker ? count + 1 : count;
    }

    /**
     * Turning trim off zeroes the crop rectangle, pixels and ratios, which the crop and delogo
     * builds read.
     */
    public void setNeedSaveTrim(boolean needSaveTrim) {
        this.needSaveTrim = needSaveTrim;
        if (!needSaveTrim) {
            cropRect = null;
            cropX = 0;
            cropY = 0;
            cropWidth = 0;
            cropHeight = 0;
            cropRatioLeft = 0.0F;
            cropRatioTop = 0.0F;
            cropRatioRight = 0.0F;
            cropRatioBottom = 0.0F;
        }
        updateChanged();
    }
}
