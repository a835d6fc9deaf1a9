/*
 * Holds the views of a color panel item, two image views and the root constraint layout, which the
 * subclass supplies from its mapped bindings.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorItemColorPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView colorPanelView;
    @NonNull
    public final ImageView colorPanelTranView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The first image argument becomes colorPanelView and the second colorPanelTranView, so
     * argument order matters at the call site.
     */
    public LayoutGalvonorItemColorPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.colorPanelView = imageView;
        this.colorPanelTranView = imageView2;
        this.rootLayout = constraintLayout;
    }

}
