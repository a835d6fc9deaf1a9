/*
 * Maps an image item layout with the card view as its tagged root, the thumbnail at slot 1 and the
 * check box at slot 2. One variable id is accepted, but no view depends on it, so executeBindings
 * only clears the dirty bit set by invalidateAll.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.ImageBean;

public class LayoutGalvonorItemImageBindingImpl extends LayoutGalvonorItemImageBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long bindingFlags = -1L;

    static {
        // Slots 1 and 2 hold the thumbnail and the check box, found by id.
        viewIdMap.put(R.id.iv_thumb_image, 1);
        viewIdMap.put(R.id._cb_check, 2);
    }

    public LayoutGalvonorItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LayoutGalvonorItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[2],
                (CardView) bindings[0],
                (ImageView) bindings[1]);
        // The card view is the root at slot 0, and its lookup tag is cleared.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            // 0x2 is the only bit this class sets.
            bindingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is cast to ImageBean, so a value of another type throws ClassCastException. The
        // value is not stored and no rebind is requested; other ids return false.
        if (5 == variableId) {
            ImageBean media = (ImageBean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
