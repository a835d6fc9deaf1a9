/*
 * Exposes the reverse dialog's progress and hint labels, which are filled from the subclass
 * constructor.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorDialogVideoEditReverseBinding extends ViewDataBinding {
    @NonNull
    public final TextView progressLabel;
    @NonNull
    public final TextView hintLabel;

    /**
     * The first TextView parameter is hintText, not hintLabel; hintLabel is the third, so the
     * subclass's argument order decides which view each field holds.
     */
    public LayoutGalvonorDialogVideoEditReverseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hintText, TextView progressLabel, TextView hintLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLabel = progressLabel;
        this.hintLabel = hintLabel;
    }
}
