/*
 * Concrete preview binding: mapBindings fills three slots, with the FrameLayout root in slot 0
 * and, found by id, the player view in slot 1 and the overlay in slot 2. These go to the base
 * constructor in the order overlay, player. There are no variables or observed fields, so the
 * dirty bit only tracks the first pass, which executeBindings clears.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.view.OverView;

public class LayoutGalvonorVideoPreviewFragmentBindingImpl extends LayoutGalvonorVideoPreviewFragmentBinding {

    /**
     * Maps view ids to slots for views found by id rather than by binding tag; slot 0 is left for
     * the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.galvonor.screenrecorder.en.R.id.ov_full_screen, 2);
        sViewsWithIds.put(com.galvonor.screenrecorder.en.R.id.player_view, 1);
    }

    @NonNull
    public final FrameLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutGalvonorVideoPreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutGalvonorVideoPreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers are swapped relative to the parameter order: slot 2 goes to the overlay
        // parameter and slot 1 to the player parameter.
        super(bindingComponent, root, 0
                , (OverView) bindings[2]
                , (PlayerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root had a binding tag to clear; the two id-mapped views are left as they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the only pending work is the first pass.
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
        // Every variable id returns true, even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
