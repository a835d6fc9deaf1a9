package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no views or fields of its own.
 */
public final class LayoutGalvonorItemAudioListBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        // no root view is held by this binding
        return null;
    }
}
