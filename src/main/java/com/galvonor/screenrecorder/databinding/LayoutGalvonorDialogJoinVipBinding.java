/*
 * Wraps the dialog's ConstraintLayout root, which is set once in the constructor and returned by
 * getRoot.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorDialogJoinVipBinding implements ViewBinding {
    /**
     * Final and non-null, so getRoot returns the same layout for the binding's whole lifetime.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Child views are passed positionally; root must be the top-level layout, since getRoot hands
     * it out as the binding's root.
     */
    public LayoutGalvonorDialogJoinVipBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover, @NonNull ImageView ivJoinBar,
            @NonNull LinearLayout llJoin, @NonNull TextView tvJoinMsg, @NonNull TextView tvJoinPrice, @NonNull TextView tvJoinTips,
            @NonNull TextView tvJoinTitle) {
        this.root = root;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
