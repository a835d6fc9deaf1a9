/*
 * Abstract base for the paint tool binding: it keeps the root ConstraintLayout as a field and
 * declares the view model and adapter that the subclass binds.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorToolImagePaintBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.databinding.Bindable
    public com.galvonor.screenrecorder.ui.PaintViewModel mViewModel;
    @androidx.databinding.Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    /**
     * The subclass passes slot 0 as container and slots 4, 3 and 2 as the close button, seek bar
     * and speed text; only container is stored.
     */
    public LayoutGalvonorToolImagePaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageButton ibEditorClose
        , com.galvonor.screenrecorder.view.CustomSeekBar seekBar
        , android.widget.TextView tvSpeed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
