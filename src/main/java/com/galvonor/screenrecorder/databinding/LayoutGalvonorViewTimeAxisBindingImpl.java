/*
 * Binds a time-axis layout that holds no variables. The constructor resolves the root and six
 * views by id, ties the root to this binding and marks it dirty. executeBindings only clears that
 * mark, since there are no values to apply.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.view.kt.view.RangeSeekBarView;
import com.galvonor.screenrecorder.view.kt.view.TimeLineView;

public class LayoutGalvonorViewTimeAxisBindingImpl extends LayoutGalvonorViewTimeAxisBinding {

    /**
     * Each id maps to the slot its view lands in, and the constructor passes slots 1 to 6 in the
     * order the super constructor expects. For example, tv_end_time is slot 3 and becomes the
     * tv_end_time argument.
     */
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.tv_start_time, 1);
        idIndexMap.put(R.id.tv_select_time, 2);
        idIndexMap.put(R.id.tv_end_time, 3);
        idIndexMap.put(R.id.timeLineView, 4);
        idIndexMap.put(R.id.handlerTop, 5);
        idIndexMap.put(R.id.timeLineBar, 6);
    }

    public LayoutGalvonorViewTimeAxisBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six slots named in idIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }

    private LayoutGalvonorViewTimeAxisBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SeekBar) bindings[5], (RangeSeekBarView) bindings[6], (TimeLineView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flag makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 marks the binding pending, and requestRebind schedules the pass that
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value; this class keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
