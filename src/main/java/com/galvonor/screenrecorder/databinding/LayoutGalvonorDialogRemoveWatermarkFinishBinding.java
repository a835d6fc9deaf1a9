/*
 * Wraps a dialog's ConstraintLayout root; the constructor also receives three TextViews, and
 * getRoot returns the stored root.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorDialogRemoveWatermarkFinishBinding implements ViewBinding {
    /**
     * Final, so the root cannot change after construction and getRoot always returns this
     * instance.
     */
    @NonNull
    public final ConstraintLayout root;

    public LayoutGalvonorDialogRemoveWatermarkFinishBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvRemoveInfo, @NonNull TextView tvRemoveMsg, @NonNull TextView tvRemoveTitle) {
        this.root = root;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
