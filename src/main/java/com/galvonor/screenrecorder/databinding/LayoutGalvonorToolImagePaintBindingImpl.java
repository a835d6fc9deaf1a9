/*
 * Binds the paint tool's color list: a RecyclerView is given the adapter variable and the list
 * held in the view model's colorList LiveData. setVariable and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits and, when any is set,
 * re-reads the list and calls bindRecyclerView.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.en.R;

import unnamed.PreviewDirections;

public class LayoutGalvonorToolImagePaintBindingImpl extends LayoutGalvonorToolImagePaintBinding  {

    /**
     * Ids map to slots 2 to 4. Slot 0 is the root container and slot 1 the RecyclerView, both
     * found by tag, so the constructor fills 5 slots with no include table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_speed, 2);
        sViewsWithIds.put(R.id.seek_bar, 3);
        sViewsWithIds.put(R.id.ib_editor_close, 4);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public LayoutGalvonorToolImagePaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutGalvonorToolImagePaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, is reserved for the colorList LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (com.galvonor.screenrecorder.view.CustomSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mDirtyFlags initializer runs before the constructor body, so this call
                // replaces its all-ones value with 0x8. Since 0x8 is inside the 0xf mask, the
                // first pass binds the list.
                mDirtyFlags = 0x8L;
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

    // variable ids: 12 = viewModel, 1 = adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 12 and 1 return false without touching the flags.
        boolean variableSet = true;
        if (12 == variableId) {
            this.mViewModel = (com.galvonor.screenrecorder.ui.PaintViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mAdapter = (androidx.recyclerview.widget.RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelList(int fieldId) {
        // Only fieldId 0 marks colorList dirty; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the bind set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonor.screenrecorder.ui.PaintViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>> viewModelList = null;
        java.util.List viewModelListGet = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // 0xf covers every bit, so any flag re-reads colorList; the second test uses the same
        // mask, so the two tests always agree.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorList
                    viewModelList = viewModel.colorList;
                }
                // Registers slot 0 on the current LiveData, or unregisters it when there is no
                // view model, so later value changes reach onChangeViewModelList.
                updateLiveDataRegistration(0, viewModelList);

                if (viewModelList != null) {
                    viewModelListGet = viewModelList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // adapter and the list may each be null, for example before setVariable runs or while
            // colorList holds no value; bindRecyclerView receives them as they are.
            PreviewDirections.bindRecyclerView(this.mboundView1, adapter, viewModelListGet);
        }
    }
    // 0x1 viewModel.colorList, 0x2 viewModel, 0x4 adapter, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
