/*
 * Concrete player binding with no variables and no observed fields. The root VideoControlView is
 * its only view, the single dirty bit only tracks the first pass, and executeBindings just clears
 * that bit.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.media.ui.VideoControlView;

public class LayoutGalvonorVideoPlayerFragmentBindingImpl extends LayoutGalvonorVideoPlayerFragmentBinding {

    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGalvonorVideoPlayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot, no includes and no id table, mapBindings puts the root in slot 0, so the
        // root itself is the control view.
        super(bindingComponent, root, 0
                , (VideoControlView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.videoControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it marks the first pass or an explicit
            // invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to apply, so a pass only clears the pending bit.
            mDirtyFlags = 0x0L;
        }
    }
}
