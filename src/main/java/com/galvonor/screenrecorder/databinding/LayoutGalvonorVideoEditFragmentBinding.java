/*
 * Declares the video edit screen's binding type. The constructor stores each view it receives in a
 * public final field, and a subclass supplies those views and fills the two bindable variables.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video edit layout. It holds ten id'd views, including the crop, player and time-bar
 * widgets, as final fields. mViewModel and mFragmentCallback are the only mutable state.
 */
public abstract class LayoutGalvonorVideoEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.theartofdev.edmodo.cropper.CropImageView cropImage;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final com.galvonor.screenrecorder.view.OverView overlayView;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.RelativeLayout controlsLayout;
    @NonNull
    public final android.widget.RelativeLayout toolbarLayout;
    @NonNull
    public final android.widget.RelativeLayout videoControls;
    @NonNull
    public final com.google.android.exoplayer2.ui.DefaultTimeBar timeBar;
    @NonNull
    public final android.widget.TextView videoTimeText;
    /**
     * Bindable gives these two fields property ids for change notification; this class never
     * assigns them, so they start as null.
     */
    @androidx.databinding.Bindable
    public com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel mViewModel;
    @androidx.databinding.Bindable
    public com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment.VideoEditFragmentRef mFragmentCallback;

    /**
     * Parameter and field names differ in two places: rlCropContainer is stored as controlsLayout
     * and videoTimeSeeker as timeBar, so callers must keep the argument order exactly.
     */
    public LayoutGalvonorVideoEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.theartofdev.edmodo.cropper.CropImageView cropImage
        , android.widget.FrameLayout frameContainer
        , android.widget.LinearLayout linearContainer
        , com.galvonor.screenrecorder.view.OverView overlayView
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.widget.RelativeLayout rlCropContainer
        , android.widget.RelativeLayout toolbarLayout
        , android.widget.RelativeLayout videoControls
        , com.google.android.exoplayer2.ui.DefaultTimeBar videoTimeSeeker
        , android.widget.TextView videoTimeText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve; it is
        // passed on before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.overlayView = overlayView;
        this.playerView = playerView;
        this.controlsLayout = rlCropContainer;
        this.toolbarLayout = toolbarLayout;
        this.videoControls = videoControls;
        this.timeBar = videoTimeSeeker;
        this.videoTimeText = videoTimeText;
    }
}
