/*
 * Abstract data binding base for the video finish screen. The fourteen view references are set
 * once in the constructor and never reassigned. The view model and click handler fields stay null
 * until a binding variable is set, so code that reads them before the first bind must allow for
 * null. The binding component, root view and local field count pass to ViewDataBinding unchanged.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishViewModel;
import com.galvonor.screenrecorder.view.CircularProgressView;
import com.youth.banner.Banner;

/**
 * Views of the finish screen. The subclass passes them in the order of this constructor, and
 * binds the view model (variable 12) and the click handler (variable 2).
 */
public abstract class LayoutGalvonorFragmentVideoFinishBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircularProgressView progressView;
    @NonNull
    public final HorizontalScrollView hsShare;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView nativeAdImage;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final View progressBackground;
    /**
     * Null until a view model is bound; code reading it before that sees null.
     */
    @Nullable
    public VideoEditFinishViewModel mViewModel;
    /**
     * Null until a click handler is bound, in the same way as the view model.
     */
    @Nullable
    public VideoEditFinishFragment.ClickHandler mClickHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; ViewDataBinding
     * sizes its change listeners from it.
     */
    public LayoutGalvonorFragmentVideoFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, Banner banner, CircularProgressView progressView, HorizontalScrollView hsShare,
            ImageButton shareButton, ImageButton playButton, ImageView thumbnail, ImageView previewImage,
            ImageView nativeAdImage, RelativeLayout titleBar, TextView statusText, TextView durationText,
            TextView progressText, View progressBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored exactly as passed, so the @NonNull promise on these fields holds
        // only if the subclass passes views that exist in the layout.
        this.adContainer = adContainer;
        this.banner = banner;
        this.progressView = progressView;
        this.hsShare = hsShare;
        this.shareButton = shareButton;
        this.playButton = playButton;
        this.thumbnail = thumbnail;
        this.previewImage = previewImage;
        this.nativeAdImage = nativeAdImage;
        this.titleBar = titleBar;
        this.statusText = statusText;
        this.durationText = durationText;
        this.progressText = progressText;
        this.progressBackground = progressBackground;
    }
}
