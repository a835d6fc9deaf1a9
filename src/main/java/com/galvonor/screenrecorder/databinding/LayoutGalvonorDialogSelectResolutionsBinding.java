/*
 * Wraps the resolution dialog's ConstraintLayout root, which getRoot returns. The constructor
 * receives the checkbox, an inner layout, a recycler and three labels alongside it.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorDialogSelectResolutionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The first argument must be the top-level layout. clResolutions is a separate
     * ConstraintLayout, and passing it first would make getRoot return the inner container.
     */
    public LayoutGalvonorDialogSelectResolutionsBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox chkNeverNotify,
            @NonNull ConstraintLayout clResolutions,
            @NonNull RecyclerView rvResolutions,
            @NonNull TextView tvContent,
            @NonNull TextView tvOk,
            @NonNull TextView tvCancel)
    {
        this.root = root;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
