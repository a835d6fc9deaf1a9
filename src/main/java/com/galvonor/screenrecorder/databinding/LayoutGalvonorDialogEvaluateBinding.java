/*
 * Holds typed references to the evaluate dialog's close button, icon, evaluate button and feedback
 * label, filled by position from the subclass constructor.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorDialogEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView evaluateButton;
    @NonNull
    public final TextView feedbackLabel;

    /**
     * Several parameters are TextViews, so the subclass must pass evaluateButton before
     * feedbackLabel; swapping them would still compile but cross the fields.
     */
    public LayoutGalvonorDialogEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, ImageView iconView, TextView evaluateButton, TextView feedbackLabel,
            TextView hintLabel, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.evaluateButton = evaluateButton;
        this.feedbackLabel = feedbackLabel;
    }
}
