/*
 * Maps a color panel item layout into its base class's three view fields. With no variables or
 * observed data, the bindingFlags bit only marks the first pass as pending.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorItemColorPanelBindingImpl extends LayoutGalvonorItemColorPanelBinding {

    /**
     * Slot 1 is the view with id color_panel_view_tran and slot 2 the one with color_panel_view;
     * slot 0 is the tagged root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long bindingFlags = -1L;

    static {
        viewIdMap.put(R.id.color_panel_view_tran, 1);
        viewIdMap.put(R.id.color_panel_view, 2);
    }

    public LayoutGalvonorItemColorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LayoutGalvonorItemColorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot 2 is passed first, so colorPanelView receives color_panel_view and
        // colorPanelTranView receives color_panel_view_tran.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass just clears the pending bit.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept, and the id is ignored.
        boolean variableSet = true;
        return variableSet;
    }

}
