/*
 * Exposes typed references to the compress-video dialog's views: a close button, a preview image,
 * two seek bars and five labels. The Impl subclass supplies every view positionally to the
 * constructor, which fills the final fields from them.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorDialogCompressVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final SeekBar bitrateSeekBar;
    @NonNull
    public final SeekBar resolutionSeekBar;
    @NonNull
    public final TextView bitrateLabel;
    @NonNull
    public final TextView compressButton;
    @NonNull
    public final TextView resolutionLabel;
    @NonNull
    public final TextView videoDurationLabel;
    @NonNull
    public final TextView videoSizeLabel;

    /**
     * Order matters: views arrive by position, so seekVideoBitrate lands in bitrateSeekBar and
     * tvBitrate in bitrateLabel. Reordering same-typed parameters would still compile but swap the
     * views the fields hold.
     */
    public LayoutGalvonorDialogCompressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, ImageView videoImage, SeekBar seekVideoBitrate, SeekBar seekVideoResolution, TextView tvBitrate,
            TextView compressButton, TextView tvResolution, TextView tvVideoBitrate, TextView tvVideoCompress, TextView videoDurationLabel,
            TextView tvVideoResolution, TextView videoSizeLabel, View videoImageBack, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.videoImage = videoImage;
        this.bitrateSeekBar = seekVideoBitrate;
        this.resolutionSeekBar = seekVideoResolution;
        this.bitrateLabel = tvBitrate;
        this.compressButton = compressButton;
        this.resolutionLabel = tvResolution;
        this.videoDurationLabel = videoDurationLabel;
        this.videoSizeLabel = videoSizeLabel;
    }
}
