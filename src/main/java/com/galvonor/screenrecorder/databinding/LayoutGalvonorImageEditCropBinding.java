/*
 * Base class for the image-edit crop tool's binding, extending ViewDataBinding. Its constructor
 * forwards the binding component, root and local field count to the superclass and keeps the crop
 * and rotate buttons as public fields. A concrete subclass supplies the setters for the crop-tool
 * handler and the view model, which are held as @Bindable fields alongside fixedAspect.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditViewModel;

public abstract class LayoutGalvonorImageEditCropBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton cropButton;
    @NonNull
    public final ImageButton rotateButton;
    @Bindable
    public ImageEditFragment.CropToolHandler fragment;
    @Bindable
    public Boolean fixedAspect;
    @Bindable
    public ImageEditViewModel viewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    public LayoutGalvonorImageEditCropBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton cropButton, ImageButton rotateButton, TextView rotateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropButton = cropButton;
        this.rotateButton = rotateButton;
    }

    public abstract void setFragment(@Nullable ImageEditFragment.CropToolHandler fragment);

    public abstract void setViewModel(@Nullable ImageEditViewModel viewModel);
}
