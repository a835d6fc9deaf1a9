/*
 * Binds the reverse dialog layout, which has no variables. Four slots are filled by id and passed
 * to the parent, and one dirty bit tracks pending work that executeBindings only clears.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorDialogVideoEditReverseBindingImpl extends LayoutGalvonorDialogVideoEditReverseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // tv_progress, tv_hint and tv_reverse_cancel_bt take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_progress, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.tv_reverse_cancel_bt, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LayoutGalvonorDialogVideoEditReverseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutGalvonorDialogVideoEditReverseBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings)
    {
        // By position, bindings[2] (tv_hint) becomes hintText, bindings[1] (tv_progress) becomes
        // progressLabel, and bindings[3] (tv_reverse_cancel_bt) fills the parameter named
        // hintLabel.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first bind is pending.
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
        // Reports every id as handled without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, a bind only clears the bit, so hasPendingBindings turns false.
            mDirtyFlags = 0x0L;
        }
    }
}
