/*
 * Binds the toolbar-only layout by mapping the single root view as the toolbar. It has no
 * variables or observed fields, and its dirty flag exists only so hasPendingBindings reports the
 * pass scheduled by the constructor.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The type Galvonor layout include binding impl.
 */
public class LayoutGalvonorIncludeToolbarBindingImpl extends LayoutGalvonorIncludeToolbarBinding {

    public long bindingFlags = -1L;


    /**
     * Instantiates a new Galvonor layout include binding impl.
     */
    public LayoutGalvonorIncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no view id map: slot 0 is the root itself, cast to Toolbar.
        super(bindingComponent, root, 0,
                (Toolbar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag.
        synchronized (this) {
            bindingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag this class uses.
        synchronized (this) {
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
