/*
 * A ViewBinding implementation with no state, and its getRoot returns null rather than a view.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorPaintBinding implements ViewBinding {

    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
