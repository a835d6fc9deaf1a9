/*
 * Declares a ViewDataBinding base for the video-edit save dialog; its constructor forwards the
 * binding component, root and local field count to the parent and stores no views.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorDialogVideoEditSaveBinding extends ViewDataBinding {
    public LayoutGalvonorDialogVideoEditSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, TextView tvHint, TextView tvSaveBt, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
