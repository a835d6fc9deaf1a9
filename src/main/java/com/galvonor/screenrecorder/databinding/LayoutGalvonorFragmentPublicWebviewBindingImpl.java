/*
 * Data binding for the web page layout. mapBindings walks the root view and fills a three-slot
 * array: slot 0 is the root LinearLayout, and slots 1 and 2 are the views found by id. The private
 * constructor hands those slots to the base class. Without variables or observed fields, the dirty
 * flag is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;

/**
 * Binds the web page layout. The layout declares no variables, so the view model the fragment
 * passes is not kept.
 */
public class LayoutGalvonorFragmentPublicWebviewBindingImpl extends LayoutGalvonorFragmentPublicWebviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; views whose ids are not listed get
        // no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.web_container, 2);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so bindings count as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutGalvonorFragmentPublicWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length, the root plus the two id views; null means the layout has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutGalvonorFragmentPublicWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding once the views are taken from the array.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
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
        // Every id is accepted and nothing is stored, so the call reports success even for a view
        // model.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so clearing the flag is all that marks the
            // bindings as done.
            mDirtyFlags = 0;
        }
    }
}
