/*
 * Progress dialog for reversing a video. setupView starts two threads: this dialog's run loop and
 * a VideoReverseTask. The run loop posts a DialogTickTask to the UI thread every 2 s until
 * progress reaches a random target between 50 and 60, or the fragment leaves its activity.
 * updateProgressText shows the percentage with the number highlighted in color_e42628. Dismissing
 * the dialog sets the static CommandParams.cancelled flag and calls mobile-ffmpeg's native cancel.
 * listFilesByModifiedTime is a static helper that lists a folder's files oldest first.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogVideoEditReverseBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

import unnamed.CommandParams;
import unnamed.DialogTickTask;
import unnamed.DismissClickListener;
import unnamed.EditCallback;
import unnamed.VideoReverseTask;

/**
 * @desc : 视频倒序播放
 */
public class VideoEditReverseDialog extends BaseDialogFragment implements Runnable {

    public static final String TAG = VideoEditReverseDialog.class.getSimpleName();
    public String inputPath;
    public EditCallback worker;
    public ReverseDialogListener reverseDialogListener;
    public CommandParams reverseTask;
    public LayoutGalvonorDialogVideoEditReverseBinding binding;
    /**
     * Upper bound for the timed ticks, picked in setupView.
     */
    public int targetProgress;
    /**
     * Time of the last tick; run compares the clock against it to space ticks 2 s apart.
     */
    public long lastUpdateTime;
    public int progress;

    /**
     * Returns the data-binding root, so binding must already be set by onCreateView.
     */
    @Override
    public View getCustomView() {
        return this.binding.getRoot();
    }

    public interface ReverseDialogListener {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        binding.hintLabel.setOnClickListener(new DismissClickListener(this));
        updateProgressText(0);

        // nextInt(60) gives 0 to 59, % 11 folds that to 0 to 10, and +50 gives 50 to 60. For
        // example, 37 % 11 = 4, giving a target of 54.
        int random = new Random().nextInt(60) % 11 + 50;
        BuglyLog.d(TAG, "random : " + random);
        this.targetProgress = random;
        BuglyLog.d(TAG, "targetProgress : " + this.targetProgress);

        // The label shows 0% before both threads start; neither thread runs on the UI thread.
        new Thread(this).start();
        new Thread(new VideoReverseTask(this)).start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // binding is assigned before super.onCreateView because getCustomView reads it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.layout_galvonor_dialog_video_edit_reverse, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The cancel flag is static, so it is shared by everything that reads
        // CommandParams.cancelled. The native FFmpeg cancel follows it.
        CommandParams.cancelled = true;
        Config.nativeFFmpegCancel(0L);
    }

    /**
     * Returns absolute paths sorted by lastModified, oldest first. When listFiles returns null (a
     * missing path, not a directory, or a read error), the list is empty.
     */
    public static ArrayList<String> listFilesByModifiedTime(String filePath) {
        ArrayList<String> fileNameList = new ArrayList<>();
        File f = new File(filePath);
        File[] files = f.listFiles();
        if (files == null) {
            return fileNameList;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file, File newFile) {

                // Only the sign of the long difference is used, never a cast to int, which would
                // flip the sign for gaps beyond 2^31 ms, about 24.8 days.
                long diff = file.lastModified() - newFile.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            @Override
            public boolean equals(Object object) {
                return true;
            }
        });

        for (File item : files) {
            fileNameList.add(item.getAbsolutePath());
        }
        return fileNameList;
    }

    @Override
    public void run() {
        // 利用时间差去更新
        lastUpdateTime = System.currentTimeMillis();
        // The loop polls the clock without sleeping. It ends once the fragment is detached or no
        // longer added, or progress reaches targetProgress.
        while (!this.isDetached() && this.isAdded() && progress < targetProgress) {
            // After 2000 ms or more since the last tick, one DialogTickTask is posted to the host
            // activity's UI thread and the clock resets, so ticks are at least 2 s apart.
            if (System.currentTimeMillis() - lastUpdateTime >= 2000L) {
                hostActivity.runOnUiThread(new DialogTickTask(this));
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Formats the progress string with the value, appends "%", and highlights the first "N%" it
     * finds. For 54 it looks for "54%". If the format does not put the number right before the
     * appended sign, the text is set unstyled.
     */
    public final void updateProgressText(int folat) {
        String firstText = getString(R.string.galvonor_video_reverse_progress, folat);
        String nextText = folat + "%";
        firstText += "%";
        SpannableString spannableString = new SpannableString(firstText);
        int splineIndex = firstText.indexOf(nextText);
        if (splineIndex != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_e42628));
            spannableString.setSpan(foregroundColorSpan, splineIndex, splineIndex + nextText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.progressLabel.setText(spannableString);
        } else {
            binding.progressLabel.setText(firstText);
        }
    }

}
