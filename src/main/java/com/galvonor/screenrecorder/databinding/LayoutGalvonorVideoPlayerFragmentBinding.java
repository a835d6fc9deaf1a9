/*
 * Abstract binding for the video player layout that keeps a single VideoControlView reference, set
 * once in the constructor; the concrete subclass supplies it from slot 0 of mapBindings.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.media.ui.VideoControlView;

public abstract class LayoutGalvonorVideoPlayerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final VideoControlView videoControl;

    public LayoutGalvonorVideoPlayerFragmentBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , VideoControlView videoControl
    ) {
        // The local field count is passed straight through; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoControl = videoControl;
    }

}
