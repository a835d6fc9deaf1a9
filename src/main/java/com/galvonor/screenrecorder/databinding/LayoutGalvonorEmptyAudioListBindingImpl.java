/*
 * Generated binding for the audio list's loading view. It keeps the root LinearLayout as its one
 * field and runs a bind pass that has nothing to set.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutGalvonorEmptyAudioListBindingImpl extends LayoutGalvonorEmptyAudioListBinding {

    /**
     * -1 leaves every bit set, so a fresh binding reports pending work; executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    public LayoutGalvonorEmptyAudioListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, the root; the image and progress views carry no id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutGalvonorEmptyAudioListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root, so this field and getRoot refer to the same LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag used to locate the root; setRootTag below then stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
