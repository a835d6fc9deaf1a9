package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The type Galvonor layout include binding.
 */
public abstract class LayoutGalvonorIncludeToolbarBinding extends ViewDataBinding {

    /**
     * The root view of the layout, taken from mapping slot 0 in the subclass.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Instantiates a new Galvonor layout include binding.
     */
    public LayoutGalvonorIncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
