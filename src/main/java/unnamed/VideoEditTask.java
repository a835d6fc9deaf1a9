/*
 * Builds the chain of FFmpeg commands for every edit a VideoEditViewModel has flagged, in a fixed
 * order, on whatever thread runs it. The view model's flags choose which commands go into one
 * CommandParams. selectedMode holds the total from needSaveCount, and defaultMode counts the
 * commands actually added. A progress listener over those params becomes the FFmpeg log callback.
 * If there are no commands but the original must be saved, the source file is copied on its own
 * thread. Any exception goes to the callback's onError and to Bugly.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Config;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public final class VideoEditTask implements Runnable {
    public final EditCallback callback;
    public final VideoEditViewModel viewModel;

    public VideoEditTask(VideoEditViewModel videoEditViewModel, EditCallback editCallback) {
        this.viewModel = videoEditViewModel;
        this.callback = editCallback;
    }

    // Queues one FFmpeg command for every pending edit of the video
    @Override
    public final void run() {
        String tag = "VideoEditViewModel";
        VideoEditViewModel videoEditViewModel = this.viewModel;
        EditCallback editCallback = this.callback;
        Objects.requireNonNull(videoEditViewModel);
        try {
            String outputPath;
            // selectedMode is zeroed, then set to needSaveCount's total, which is copied into
            // cmdLength below.
            videoEditViewModel.selectedMode = 0;
            videoEditViewModel.selectedMode = videoEditViewModel.needSaveCount();
            // defaultMode restarts at zero and each branch below adds the number of commands it
            // queues.
            videoEditViewModel.defaultMode = 0;
            // With zero commands but needSaveOriginal set, the raw video is copied to a new output
            // path and VideoEditSaveCallback gets the result; there is no return, so the command
            // setup below still runs.
            if (videoEditViewModel.selectedMode == 0 && videoEditViewModel.needSaveOriginal) {
                videoEditViewModel.needSaveFlag = true;
                outputPath = FfmpegCommand.getOutputPath(videoEditViewModel.getApplication(), false);
                new FileCopyThread(new File(videoEditViewModel.videoPath), new File(outputPath), new VideoEditSaveCallback(videoEditViewModel, outputPath, editCallback)).start();
            } else {
                videoEditViewModel.needSaveFlag = false;
            }
            CommandParams commandParams = new CommandParams();
            commandParams.cmdLength = videoEditViewModel.selectedMode;
            // Held weakly so the pending commands do not keep the callback reachable.
            commandParams.callbackRef = new WeakReference<>(editCallback);
            FfmpegProgressListener ffmpegProgressListener = new FfmpegProgressListener(commandParams);
            // This is a static field, so the listener replaces any earlier one and receives FFmpeg
            // log output for these commands.
            Config.logCallbackFunction = ffmpegProgressListener;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("cmdLength : ");
            stringBuilder.append(videoEditViewModel.selectedMode);
            BuglyLog.d(tag, stringBuilder.toString());
            if (videoEditViewModel.needSaveAudio) {
                // Audio editing queues two commands, clip then mix, so the counter rises by 2
                // here.
                videoEditViewModel.defaultMode += 2;
                commandParams.addCommand(videoEditViewModel.buildAudioClipCommand());
                try {
                    // Every queued step is followed by a 500 ms pause on this thread; an
                    // interruption is only printed and the remaining steps still run.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                commandParams.addCommand(videoEditViewModel.buildAudioMixCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveTrim) {
                videoEditViewModel.defaultMode++;
                commandParams.addCommand(videoEditViewModel.buildCropCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveMix) {
                videoEditViewModel.defaultMode++;
                commandParams.addCommand(videoEditViewModel.buildStickerCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveSubTitle) {
                videoEditViewModel.defaultMode++;
                FfmpegCommand ffmpegCommand = new FfmpegCommand();
                ffmpegCommand.setInput(videoEditViewModel.videoPath);
                ffmpegCommand.addStickerOverlays(videoEditViewModel.subtitleStickers);
                // videoPath is reassigned to a new output path, and that path is then passed as
                // the output of the subtitle command.
                videoEditViewModel.videoPath = FfmpegCommand.getOutputPath(videoEditViewModel.getApplication(), videoEditViewModel.isModeChanged());
                commandParams.addCommand(ffmpegCommand.getFFmpegCmd2(videoEditViewModel.videoPath));
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clipping and rotation share one command, counted once even when both flags are set.
            if (videoEditViewModel.needSaveClip || videoEditViewModel.needSaveRotation) {
                videoEditViewModel.defaultMode++;
                commandParams.addCommand(videoEditViewModel.buildClipRotateCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveSpeed) {
                videoEditViewModel.defaultMode++;
                commandParams.addCommand(videoEditViewModel.buildSpeedCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveCompress) {
                videoEditViewModel.defaultMode++;
                commandParams.addCommand(videoEditViewModel.buildCompressCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveMerge) {
                // Each clip without audio adds a mute-audio command and is replaced by that
                // command's output; the merge adds one more. E.g. three clips with one silent
                // raise defaultMode by 2.
                ArrayList<String> arrayList = new ArrayList<>();
                for (String path : videoEditViewModel.mergePaths) {
                    // Clips without an audio track get a silent one before merging
                    if (!FfmpegCommand.isContainAudio(path)) {
                        videoEditViewModel.defaultMode++;
                        String mutedPath = FfmpegCommand.getOutputPath(videoEditViewModel.getApplication(), videoEditViewModel.isModeChanged());
                        FfmpegCommand ffmpegCommand2 = new FfmpegCommand();
                        ffmpegCommand2.setInput(path);
                        commandParams.addCommand(ffmpegCommand2.getVideoAddMuteAudioCmd(path, mutedPath));
                        // Changing the loop variable alters only what goes into arrayList;
                        // mergePaths keeps the original path.
                        path = mutedPath;
                    }
                    arrayList.add(path);
                }
                videoEditViewModel.defaultMode++;
                commandParams.addCommand(videoEditViewModel.buildMergeCommand(arrayList));
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (videoEditViewModel.needSaveWatermark) {
                videoEditViewModel.defaultMode++;
                // Unlike the other flags, this one is cleared as soon as its command is queued.
                videoEditViewModel.needSaveWatermark = false;
                commandParams.addCommand(videoEditViewModel.buildDelogoCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any failure, including one thrown by a command builder, calls onError once and stops
            // the remaining steps. Bugly then receives a new generic exception rather than e.
            editCallback.onError();
            BuglyLog.e(tag, e.getMessage());
            CrashReport.postCatchedException(new Exception("编辑失败"));
            e.printStackTrace();
        }
    }
}
