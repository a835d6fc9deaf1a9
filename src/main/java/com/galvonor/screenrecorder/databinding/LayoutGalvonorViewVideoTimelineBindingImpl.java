/*
 * Binds a video timeline layout with no variables. The constructor resolves the root plus three
 * time labels and a frame list by id, tags the root and marks it dirty. executeBindings just
 * clears that flag.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorViewVideoTimelineBindingImpl extends LayoutGalvonorViewVideoTimelineBinding {

    /**
     * Slots 1 to 3 hold the start, select and end time labels and slot 4 the frame list. The
     * constructor passes them as 3, 2, 1, 4 to match the super constructor's parameter order.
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
        idIndexMap.put(R.id.video_frame_list, 4);
    }

    public LayoutGalvonorViewVideoTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        // Five slots: the root in slot 0 and the four id-mapped views in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private LayoutGalvonorViewVideoTimelineBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No values to apply; clearing the flag ends the pending state set by invalidateAll.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and discards the value, as this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
