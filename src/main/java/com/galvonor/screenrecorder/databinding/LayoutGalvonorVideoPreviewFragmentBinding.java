/*
 * Abstract binding for the video preview layout that keeps an OverView and an ExoPlayer
 * PlayerView, both set once in the constructor; the concrete subclass takes them from mapBindings
 * slots 2 and 1.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.view.OverView;

public abstract class LayoutGalvonorVideoPreviewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final OverView ovFullScreen;
    @NonNull
    public final PlayerView playerView;

    public LayoutGalvonorVideoPreviewFragmentBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , OverView ovFullScreen
            , PlayerView playerView
    ) {
        // The subclass passes 0 local fields, because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.ovFullScreen = ovFullScreen;
        this.playerView = playerView;
    }
}
