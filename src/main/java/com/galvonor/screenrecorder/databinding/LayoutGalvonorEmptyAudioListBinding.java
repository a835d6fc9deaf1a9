/*
 * Base type for the empty audio list include; it holds no views beyond the root kept by
 * ViewDataBinding.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Loading state of the audio list, included by the audio list fragment's layout. It has no
 * variables and no view fields; the parent only shows or hides its root.
 */
public abstract class LayoutGalvonorEmptyAudioListBinding extends ViewDataBinding {

    public LayoutGalvonorEmptyAudioListBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
    ) {
        // Passes the field count straight through; the subclass gives 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
