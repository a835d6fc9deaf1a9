/*
 * Abstract binding for the paint tool layout. It holds its undo, redo and erase buttons and its
 * stroke seek bar, plus bindable callback, adapter and viewModel values. The fragment binding
 * pushes these values in its executeBindings: setAdapter when 0xa00 matches, setCallback when
 * 0x900 matches and setViewModel when 0x840 matches.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditViewModel;
import com.galvonor.screenrecorder.view.CustomSeekBar;

public abstract class LayoutGalvonorImageEditPaintBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton undoButton;
    @NonNull
    public final ImageButton redoButton;
    @NonNull
    public final ImageButton eraseButton;
    @NonNull
    public final CustomSeekBar strokeSeekBar;
    @Bindable
    public ImageEditFragment.PaintToolHandler callback;
    @Bindable
    public RecyclerView.Adapter adapter;
    @Bindable
    public Boolean visible;
    @Bindable
    public ImageEditViewModel viewModel;

    /**
     * The base class receives the binding component, the root view and the local field count. The
     * named views are stored in the final fields.
     */
    public LayoutGalvonorImageEditPaintBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageButton undoButton, ImageButton redoButton, ImageButton eraseButton, CustomSeekBar brushSeekBar, TextView brushLabel, TextView brushOptionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.eraseButton = eraseButton;
        this.strokeSeekBar = brushSeekBar;
    }

    public abstract void setCallback(@Nullable ImageEditFragment.PaintToolHandler callback);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setViewModel(@Nullable ImageEditViewModel viewModel);
}
