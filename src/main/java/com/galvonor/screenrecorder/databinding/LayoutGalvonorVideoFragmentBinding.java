/*
 * Holds the view references and bindable variables for a layout with a video RecyclerView, an
 * included toolbar binding, a back button and three text views; a concrete subclass is left to
 * bind mViewModel and mHandler to them.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.galvonor.screenrecorder.ui.video.VideoViewModel;

public abstract class LayoutGalvonorVideoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView videoList;

    @NonNull
    public final LayoutGalvonorIncludeToolbarBinding toolbar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    @Bindable
    public VideoViewModel mViewModel;

    @Bindable
    public VideoFragment.BindingHandler mHandler;

    @NonNull
    public final TextView subtitleText;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps each view in
     * its final field.
     */
    public LayoutGalvonorVideoFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, ImageButton backButton,
            RecyclerView videoList, SpinKitView progressBar, LayoutGalvonorIncludeToolbarBinding toolbar,
            TextView emptyText, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.videoList = videoList;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
