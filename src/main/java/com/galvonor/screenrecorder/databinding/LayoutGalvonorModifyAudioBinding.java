/*
 * Implements the ViewBinding contract with no fields, and its getRoot returns null rather than a
 * view.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorModifyAudioBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
