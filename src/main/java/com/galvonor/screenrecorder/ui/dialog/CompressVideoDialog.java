/*
 * Shows compression settings for one video. It reads the video's duration, width, height and
 * bitrate with MediaMetadataRetriever and its byte size from the file, then fills a thumbnail and
 * labels for length, resolution, bitrate and old versus estimated size. Two seek bars set the
 * target. Moving the resolution bar rewrites the resolution label and moves the bitrate bar to a
 * preset for the new output size; moving the bitrate bar rewrites the bitrate label and the size
 * estimate. The labels also hold state: computeOutputSize parses the resolution label, and
 * saveAndPreview parses the bitrate label before writing the choice into VideoEditViewModel and
 * navigating to preview.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogCompressVideoBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.util.Locale;

import unnamed.BitrateTouchListener;
import unnamed.CloseClickListener;
import unnamed.CompressClickListener;
import unnamed.DialogObserver;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.PreviewDirections;
import unnamed.SeekBarTouchListener;
import unnamed.VideoMetadataUtil;

public class CompressVideoDialog extends BaseDialogFragment {
    public static final String TAG = CompressVideoDialog.class.getSimpleName();

    public LayoutGalvonorDialogCompressVideoBinding binding;
    public VideoEditViewModel viewModel;

    public String videoPath;
    public long duration;
    public int sourceWidth;
    public int sourceHeight;
    public float sourceBitrate;
    public long fileSize;
    /**
     * One of the six lists below, chosen in setupView by the source's shorter side; the resolution
     * bar's progress is an index into it.
     */
    public int[] targetResolutions;
    /**
     * Each list rises from 240 up to its cap, so index 0 is always the lowest choice and the last
     * index the highest.
     */
    public final int[] resolutions1080 = {240, 360, 480, 540, 720, 1080};
    public final int[] resolutions720 = {240, 360, 480, 540, 720};
    public final int[] resolutions540 = {240, 360, 480, 540};
    public final int[] resolutions480 = {240, 360, 480};
    public final int[] resolutions360 = {240, 360};
    public final int[] resolutions240 = {240};

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setupView(View root, Bundle savedInstanceState) {
        // fromBundle throws IllegalArgumentException if videoPath is absent or null; an empty path
        // returns early, which leaves viewModel unset and no listeners attached.
        videoPath = CompressVideoDialogArgs.fromBundle(requireArguments()).getVideoPath();
        if (TextUtils.isEmpty(videoPath)) return;

        boolean flag = shareViewModel.compressPending;
        // The provider is created lazily and scoped to hostActivity, so VideoEditViewModel is the
        // instance held by that activity rather than by this dialog.
        if (viewModelProvider == null) viewModelProvider = new ViewModelProvider(hostActivity);
        viewModel = viewModelProvider.get(VideoEditViewModel.class);

        ImageRequestBuilder builder = ImageLoader.with(binding.videoImage).load(videoPath);
        builder.thumbnail(0.33f);
        builder.build().into(binding.videoImage);

        duration = VideoMetadataUtil.getVideoDuration(getContext(), videoPath);
        // duration is in milliseconds, and dividing by 1000 gives whole seconds: 125000 ms shows
        // as 02:05.
        binding.videoDurationLabel.setText(DateUtils.formatElapsedTime(duration / 1000));

        // Width, height and bitrate each use their own retriever, released in finally. Any
        // failure, including a missing or non-numeric value, leaves -1 for a dimension and 0 for
        // the bitrate.
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), Uri.parse(videoPath));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            sourceWidth = !TextUtils.isEmpty(width) ? Integer.parseInt(width) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            sourceWidth = -1;
        } finally {
            if (retriever != null) {
                // release() declares IOException on newer SDKs
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), Uri.parse(videoPath));
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            sourceHeight = !TextUtils.isEmpty(height) ? Integer.parseInt(height) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            sourceHeight = -1;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Snaps the shorter side down to the nearest step: 1280x720 gives 720, 800x600 gives 600
        // then 540, and 1366x768 gives 768 then 720. Exact steps, values of 1080 and above, and
        // values at or below 240 pass through unchanged.
        int sourceResolution = Math.min(sourceWidth, sourceHeight);
        if (sourceResolution > 720 && sourceResolution < 1080) sourceResolution = 720;
        else if (sourceResolution > 540 && sourceResolution < 720) sourceResolution = 540;
        else if (sourceResolution > 480 && sourceResolution < 540) sourceResolution = 480;
        else if (sourceResolution > 360 && sourceResolution < 480) sourceResolution = 360;
        else if (sourceResolution > 240 && sourceResolution < 360) sourceResolution = 240;
        binding.resolutionLabel.setText(formatResolutionLabel(sourceResolution));

        retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), Uri.parse(videoPath));
            // A null metadata value makes Float.parseFloat throw, and the catch turns that into 0.
            sourceBitrate = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (Exception e) {
            e.printStackTrace();
            sourceBitrate = 0f;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Converts bits per second to megabits: 8,500,000 becomes 8.5 and shows as 8.50Mbps.
        float bitrate = sourceBitrate / 1000000f;
        binding.bitrateLabel.setText(formatBitrate(bitrate));

        fileSize = new File(videoPath).length();
        String label1 = PreviewDirections.fileSize(fileSize);
        // Estimating at the source bitrate cancels the two video terms in estimateFileSize, so the
        // second label equals fileSize.
        long estimate = estimateFileSize(sourceBitrate);
        String label2 = PreviewDirections.fileSize(estimate);
        String format = requireContext().getString(R.string.galvonor_text_compress_size, label1, label2);
        String index = requireContext().getString(R.string.galvonor_text_compress_size_index);
        // The highlight covers everything after the first occurrence of the marker string, up to
        // the end of the text.
        int indexAt = format.indexOf(index);
        SpannableString spanString = new SpannableString(format);
        int start = indexAt + index.length();
        int end = spanString.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(requireContext().getResources().getColor(R.color.colorAccent));
        spanString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.videoSizeLabel.setText(spanString);

        binding.closeButton.setOnClickListener(new CloseClickListener(this));
        shareViewModel.compressDoneEvent.observe(getViewLifecycleOwner(),
                new DialogObserver(this, sourceResolution));
        binding.compressButton.setOnClickListener(new CompressClickListener(this, sourceResolution));
        if (sourceResolution <= 240) binding.resolutionSeekBar.setOnTouchListener(new SeekBarTouchListener(this));
        // Picks the list capped at the source tier. A 720 source gets 240 to 720, and anything
        // below 360, including -1 from a failed read, gets only 240.
        if (sourceResolution >= 1080) {
            this.targetResolutions = resolutions1080;
        } else if (sourceResolution >= 720) {
            this.targetResolutions = resolutions720;
        } else if (sourceResolution >= 540) {
            this.targetResolutions = resolutions540;
        } else if (sourceResolution >= 480) {
            this.targetResolutions = resolutions480;
        } else if (sourceResolution >= 360) {
            this.targetResolutions = resolutions360;
        } else {
            this.targetResolutions = resolutions240;
        }
        // index of the first resolution not above the source one, 0 if none
        int indexOf = 0;
        for (int i = 0; i < this.targetResolutions.length; i++) {
            if (sourceResolution >= this.targetResolutions[i]) {
                indexOf = i;
                break;
            }
        }
        int maxProgress;
        // With indexOf 0 this is the length minus 1, for example 4 for the 720 list, so progress k
        // selects targetResolutions[k].
        maxProgress = this.targetResolutions.length - indexOf - 1;
        // A one-entry list gives 0, which is raised to 1 so the bar keeps a non-zero range.
        if (maxProgress == 0) maxProgress = 1;
        binding.resolutionSeekBar.setMax(maxProgress);
        // The bar starts at the highest entry. This call and the bitrate bar's first setProgress
        // both run before their listeners are attached, so the labels keep the source values set
        // above.
        binding.resolutionSeekBar.setProgress(maxProgress);
        binding.resolutionSeekBar.incrementProgressBy(1);
        binding.resolutionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // On the 720 list, progress 2 gives 480.
                int resolution = targetResolutions[progress];
                binding.resolutionLabel.setText(formatResolutionLabel(resolution));
                // computeOutputSize reads the label written just above, so this call must come
                // after setText.
                int[] ints = computeOutputSize();
                int bitrate;
                // Chooses a preset bitrate by output pixel count. 1280x720 is 921,600 pixels,
                // which meets the 640*1440 bound exactly and gives 2560*1024 = 2,621,440 bits/s.
                int pow = ints[0] * ints[1];
                if (pow <= 320 * 720) {
                    bitrate = 1000 * 1024; //1mb
                } else if (pow <= 320 * 960) { //1.5mb
                    bitrate = 1500 * 1024;
                } else if (pow <= 400 * 960) { //1.8mb
                    bitrate = 1800 * 1024;
                } else if (pow <= 544 * 960) { //2mb
                    bitrate = 2048 * 1024;
                } else if (pow <= 640 * 1440) { //2.5mb
                    bitrate = 2560 * 1024;
                } else if (pow <= 1088 * 1920) { //3mb
                    bitrate = 3 * 1024 * 1024;
                } else { //3.5mb
                    bitrate = (int) (3.5f * 1000 * 1024);
                }
                float mb = bitrate / 1000000f;
                // Maps bits/s onto the bitrate bar, where progress p means (p+100)/100 Mbps.
                // 2,621,440 gives 262 - 100 = 162, that is 2.62Mbps. SeekBar clamps values above
                // its max, and the change fires the bitrate listener, which updates the label and
                // the estimate.
                int progress1 = (int) (mb * 100) - 100;
                binding.bitrateSeekBar.setProgress(progress1 >= 0 ? progress1 : 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // bitrate here is the source rate in Mbps computed above; at 1 Mbps or less the bar's
        // range is zero.
        if (bitrate <= 1) binding.bitrateSeekBar.setOnTouchListener(new BitrateTouchListener(this));
        // The top of the bar equals the source rate: 8.5 Mbps gives 850 - 100 = 750, and progress
        // 0 is the 1.00Mbps floor.
        int maxProgress1 = (int) (bitrate * 100) - 100;
        if (maxProgress1 < 0) maxProgress1 = 0;
        binding.bitrateSeekBar.setMax(maxProgress1);
        binding.bitrateSeekBar.setProgress(maxProgress1);
        binding.bitrateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int y = 100;
                // Progress 162 shows as 2.62Mbps.
                binding.bitrateLabel.setText(formatBitrate((progress + y) / ((float) y)));
                String label1, label2;
                label1 = PreviewDirections.fileSize(fileSize);
                // Reads the two-decimal label back and converts Mbps to bits/s, so the estimate
                // uses the value shown rather than the raw progress.
                label2 = PreviewDirections.fileSize(estimateFileSize(Float.parseFloat(binding.bitrateLabel.getText()
                        .toString().replace("Mbps", "")) * 1000000f));
                String format = requireContext().getString(R.string.galvonor_text_compress_size, label1, label2);
                int indexAt;
                // Unlike the first label, the highlight start here comes from the first 后
                // character plus two, not from the galvonor_text_compress_size_index marker.
                indexAt = format.indexOf("后");
                SpannableString spanString = new SpannableString(format);
                int start = indexAt + 2;
                int end;
                end = spanString.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(requireContext().getResources().getColor(R.color.colorAccent));
                spanString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.videoSizeLabel.setText(spanString);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 预估文件大小
     */
    public final long estimateFileSize(float newBitrate) {
        // Keeps the non-video part of the file, fileSize minus source bitrate/8 times seconds, and
        // adds new bitrate/8 times seconds. For 60,000 ms, 8,000,000 bps and 62,000,000 bytes,
        // that part is 2,000,000; at 2,000,000 bps the result is 15,000,000 + 2,000,000 =
        // 17,000,000 bytes. Duration is truncated to whole seconds, and bytes per second to a
        // long, before multiplying.
        return (long) (newBitrate / 8) * (duration / 1000) +
                (fileSize - (long) (sourceBitrate / 8) * (duration / 1000));
    }

    /**
     * 转码码率精度文字
     */
    public final String formatBitrate(float megabits) {
        // The fixed locale keeps a dot as the decimal separator, which the Float.parseFloat calls
        // that read this label back rely on.
        return String.format(Locale.CHINA, "%.2fMbps", megabits);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is created here, before super.onCreateView; getCustomView returns its root,
        // and setupView uses it.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_galvonor_dialog_compress_video, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final int[] computeOutputSize() {
        // Keeps only digits and parentheses from the label, so the label must hold the resolution
        // as its only digits for parseInt to succeed.
        String resolution = binding.resolutionLabel.getText().toString().replaceAll("[^(0-9)]", "");
        int scaleHeight = Integer.parseInt(resolution);
        int scaleWidth;
        // scaleHeight is the short side, and the long side is scaled by the source aspect ratio,
        // then made even. For landscape 1366x768 at 480, 1366*480/768 = 853 in integer division,
        // which becomes 854 and returns {854, 480}. Portrait sources return {short, long}.
        if (sourceWidth > sourceHeight) {
            scaleWidth = (sourceWidth * scaleHeight) / sourceHeight;
            if (scaleWidth % 2 != 0) scaleWidth++;
            return new int[]{scaleWidth, scaleHeight};
        } else {
            scaleWidth = (sourceHeight * scaleHeight) / sourceWidth;
            if (scaleWidth % 2 != 0) scaleWidth++;
            return new int[]{scaleHeight, scaleWidth};
        }
    }

    public final String formatResolutionLabel(int resolution) {
        // Tiers by short side: 1080 and up is super, 720 and up high, 480 to 719 standard, 320 to
        // 479 normal, and lower values flow, so 360 is normal and 240 is flow.
        if (resolution >= 1080) {
            return String.format(Locale.CHINA, getString(R.string.galvonor_super_placeholder), resolution);
        } else if (resolution >= 720) {
            return String.format(Locale.CHINA, getString(R.string.galvonor_high_placeholder), resolution);
        } else if (resolution >= 540) {
            return String.format(Locale.CHINA, getString(R.string.galvonor_standard_placeholder), resolution);
        } else if (resolution >= 480) {
            return String.format(Locale.CHINA, getString(R.string.galvonor_standard_placeholder), resolution);
        } else if (resolution >= 320) {
            return String.format(Locale.CHINA, getString(R.string.galvonor_normal_placeholder), resolution);
        } else {
            return String.format(Locale.CHINA, getString(R.string.galvonor_flow_placeholder), resolution);
        }
    }

    public final void saveAndPreview(int resolutionLimit) {
        // Covers the early-return case of setupView, where viewModel was never assigned.
        if (TextUtils.isEmpty(videoPath)) return;

        viewModel.needSaveCompress = true;
        viewModel.targetResolution = resolutionLimit;
        // The label in Mbps times 1024 gives kilobits: 2.62Mbps becomes 2682, truncated from
        // 2682.88, and is stored as 2682k.
        long bitrate = (long) (Float.parseFloat(binding.bitrateLabel.getText()
                .toString().replace("Mbps", "")) * 1024);
        // The output size comes from the current resolution label, not from resolutionLimit.
        int[] ints = computeOutputSize();
        viewModel.bitrate = bitrate + "k";
        viewModel.scaleWidth = ints[0];
        viewModel.scaleHeight = ints[1];
        BuglyLog.d(TAG, "save()");
        NavController controller = NavHostFragment.findNavController(this);
        // Only the video path goes in the navigation arguments; the compression choices are passed
        // through the view model.
        controller.navigate(PreviewDirections.actionToPreview(videoPath));
    }
}
