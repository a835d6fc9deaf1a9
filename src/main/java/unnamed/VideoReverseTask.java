/*
 * Reverses a video for a reverse-edit dialog with FFmpeg. It splits the dialog's input into
 * segments of about six seconds, reverses each segment's video stream from last index to first,
 * writes a concat list of the reversed files and merges them by stream copy into a timestamped
 * file. The dialog carries the state: its input path is rewritten twice, and its reverseTask and
 * worker must be set before any reverse command runs. Each step checks whether the dialog is still
 * attached before going on.
 */
package unnamed;

import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class VideoReverseTask implements Runnable {
    public final VideoEditReverseDialog dialog;

    public VideoReverseTask(VideoEditReverseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        VideoEditReverseDialog dialog = this.dialog;
        // The merge list written later is appended to, not overwritten, so stale files from an
        // earlier run must go first.
        FileUtils.deleteFileOrDirectory(StoragePaths.getReverseTempDir(dialog.hostActivity));

        // 视频切割
        String splitPattern = new File(StoragePaths.getVideoSplitDir(dialog.hostActivity), ".split-%03d.ts").getAbsolutePath();
        FfmpegCommand command = new FfmpegCommand();
        String inputPath = dialog.inputPath;
        // A fresh FfmpegCommand may have no argument list, and every append below needs one.
        if (command.commands == null) {
            command.commands = new CommandArgs();
        }
        command.setInput(inputPath);
        command.setVideoCodec("libx264");
        command.addPerformanceOptions();
        command.commands.append("-crf");
        command.commands.append("22");
        command.commands.append("-map");
        command.commands.append("0");
        // Segments are cut every 6 seconds, and the forced keyframes (t = 0, 6, 12, …) with
        // scene-cut detection off let each cut land on a keyframe.
        command.commands.append("-segment_time");
        command.commands.append("6");
        command.commands.append("-g");
        command.commands.append("9");
        command.commands.append("-sc_threshold");
        command.commands.append("0");
        command.commands.append("-force_key_frames");
        command.commands.append("expr:gte(t,n_forced*6)");
        command.commands.append("-f");
        command.commands.append("segment");
        String[] output = command.getFFmpegCmd2(splitPattern);

        // From here the dialog's input path holds the segment pattern, not the source file.
        dialog.inputPath = splitPattern;
        StringBuilder cmd = new StringBuilder();
        for (int i = 0; i < output.length; i++) {
            String f = output[i];
            cmd.append(f);
            if (i < output.length - 1) {
                cmd.append(" ");
            }
        }
        // FfmpegRunner takes one space-joined string; a return of 0 means the split succeeded.
        int execute = FfmpegRunner.execute(cmd.toString());
        if (execute == 0) {
            // 成功
            ArrayList<String> fileList = VideoEditReverseDialog.listFilesByModifiedTime(StoragePaths.getVideoSplitDir(dialog.hostActivity));
            // With 5 segments cmdLength is 6: five reverse commands plus the final merge.
            int totalCount = fileList.size() + 1; // 合并执行 +1
            CommandParams reverseTask2 = new CommandParams();
            reverseTask2.cmdLength = totalCount;
            dialog.reverseTask = reverseTask2;
            VideoEditReverseCallback videoEditReverseCallback = new VideoEditReverseCallback(dialog);
            dialog.worker = videoEditReverseCallback;
            // The callback is held only weakly here, so dialog.worker keeps it alive.
            reverseTask2.callbackRef = new WeakReference<>(videoEditReverseCallback);
            Config.logCallbackFunction = new FfmpegProgressListener(reverseTask2);
            // The highest index is reversed first. Because the merge list follows the reversed
            // files' modification order, the last segment's output is written first.
            for (int i2 = fileList.size() - 1; i2 >= 0; i2--) {
                // If the dialog has left its host, stop without merging.
                if (dialog.isDetached() || !dialog.isAdded()) {
                    return;
                }
                String reverseOutput = new File(StoragePaths.getVideoReverseDir(dialog.hostActivity), StringBuilderUtil.formatName(".reverse-", i2, ".mp4")).getAbsolutePath();
                // 构建ffmpeg命令
                FfmpegCommand reverseCommand = new FfmpegCommand();
                String segmentPath = fileList.get(i2);
                if (reverseCommand.commands == null) {
                    reverseCommand.commands = new CommandArgs();
                }
                reverseCommand.setInput(segmentPath);
                reverseCommand.addPerformanceOptions();
                // Audio is dropped because only the video stream goes through the reverse filter.
                reverseCommand.commands.append("-an");
                reverseCommand.commands.append("-vf");// -vf reverse参数用于反转视频流
                reverseCommand.commands.append("reverse");
                String[] args = reverseCommand.getFFmpegCmd2(reverseOutput);
                dialog.reverseTask.runCommand(args);
                // One failed segment ends the run with no merge; the callback hears of the failure.
                if (dialog.reverseTask.stopped) {
                    return;
                }
            }
            // 合并反转视频片段
            String mergeFileList = StoragePaths.getReverseTempDir(dialog.hostActivity) + "/merge.txt";
            ArrayList<String> reverseList = VideoEditReverseDialog.listFilesByModifiedTime(StoragePaths.getVideoReverseDir(dialog.hostActivity));
            for (String file : reverseList) {
                // Each entry has the form file '<path>' followed by a newline, as the concat
                // demuxer expects.
                String data = StringBuilderUtil.concat(String.format("file '%s'", file), "\n");
                try {
                    File targetFile = new File(mergeFileList);
                    if (!targetFile.exists()) {
                        targetFile.createNewFile();
                    }
                    // Seeking to the current length makes every write an append. A failed write is
                    // only logged, so that segment would be missing from the merge.
                    RandomAccessFile raf = new RandomAccessFile(targetFile, "rw");
                    raf.seek(targetFile.length());
                    raf.write(data.getBytes());
                    raf.close();
                } catch (Exception e) {
                    Log.e("TestFile", "Error on write File.");
                }
            }
            // A millisecond timestamp keeps output names from clashing, and Locale.US keeps the
            // digits ASCII.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
            String fullPath = new File(StoragePaths.getReverseTempDir(dialog.hostActivity), StringBuilderUtil.startBuilder(".").append(sdf.format(new Date())).append("_reverse_edited.mp4").toString()).getAbsolutePath();
            FfmpegCommand nf = new FfmpegCommand();
            if (nf.commands == null) {
                nf.commands = new CommandArgs();
            }
            nf.commands.append("-f");
            nf.commands.append("concat");
            // -safe 0 lets concat accept the absolute paths in the list.
            nf.commands.append("-safe");
            nf.commands.append("0");
            nf.setInput(mergeFileList);
            nf.commands.append("-c");
            // Stream copy joins the reversed segments without re-encoding.
            nf.commands.append("copy");
            String[] args = nf.getFFmpegCmd2(fullPath);
            // The dialog now points at the merged output.
            dialog.inputPath = fullPath;
            // 执行 ffmpeg 命令
            dialog.reverseTask.runCommand(args);
        } else {
            // The split failed, so no segments exist and no reverse or merge is tried.
            BuglyLog.d(VideoEditReverseDialog.TAG, "视频切割失败");
            // Only an attached dialog shows the failure toast, reports the exception and dismisses
            // itself, and the toast is posted to the UI thread.
            if (!dialog.isDetached() && dialog.isAdded()) {
                dialog.hostActivity.runOnUiThread(new ShowFailToastTask(dialog));
                // 反转失败异常数据上报
                CrashReport.postCatchedException(new Exception("视频倒放异常"));
                dialog.dismissAllowingStateLoss();
            }
        }
    }
}
