/*
 * Binds the native ad item layout without any variables. The constructor has
 * ViewDataBinding.mapBindings walk the root view and fill a seven-slot array: slot 0 is the root
 * FrameLayout and slots 1 to 6 are the views whose ids sViewsWithIds maps. The slots are then cast
 * and handed to the abstract parent. A single dirty bit makes up the whole binding cycle:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorItemNativeAdOneBindingImpl extends LayoutGalvonorItemNativeAdOneBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; mapBindings puts the view it finds
        // with that id at that index, e.g. the close button at 6 and the card container at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qnet_native_single_image, 1);
        sViewsWithIds.put(R.id.qnet_native_left_right_container, 2);
        sViewsWithIds.put(R.id.qnet_native_logo, 3);
        sViewsWithIds.put(R.id.qnet_native_title, 4);
        sViewsWithIds.put(R.id.qnet_native_desc, 5);
        sViewsWithIds.put(R.id.qnet_native_close, 6);
    }
    /**
     * Starts at -1 (all bits set), so a fresh binding counts as pending; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutGalvonorItemNativeAdOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one for the root plus the six ids above; null means the layout includes no
        // other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LayoutGalvonorItemNativeAdOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers in sViewsWithIds, e.g. slot 6 is the ImageButton and slot
        // 2 the CardView; 0 observable local fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageButton) bindings[6]
            , (TextView) bindings[5]
            , (CardView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tag left on the root view, then setRootTag stores this binding on the root so
        // it can be found from the view.
        this.nativeAdContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings read and clear
        // it under.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No bindable variables exist, yet every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so clearing the flags is all that happens; hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
