/*
 * Implements ViewBinding through a single getRoot override and declares no fields, so it holds no
 * views.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorDialogFirstRecordHintBinding implements ViewBinding {
    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
