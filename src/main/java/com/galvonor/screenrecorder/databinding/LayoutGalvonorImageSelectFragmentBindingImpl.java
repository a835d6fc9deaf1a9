/*
 * Binds the image selection screen's layout to an ImageSelectViewModel and an
 * ImageSelectFragment.SelectFactory handler. Two PositionClickListeners call back into
 * onItemClick: position 1, from the folder button, opens the fragment's folder popup, and position
 * 2, from the back button, navigates up. The view model's loading LiveData is observed as local
 * field 0 and drives the visibility of the inner layout at slot 3. Changes set bits in
 * bindingFlags, which executeBindings consumes: 0x1 loading value, 0x2 view model, 0x4 handler and
 * 0x8 full rebind.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectViewModel;

import java.util.Objects;

import unnamed.PreviewDirections;
import unnamed.PositionClickListener;

public class LayoutGalvonorImageSelectFragmentBindingImpl extends LayoutGalvonorImageSelectFragmentBinding
        implements PositionClickListener.ItemClickCallback {

    /**
     * Untagged view ids and their slots 4 to 9 in the bindings array; slots 0 to 3 come from
     * tagged views.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;

    /**
     * All ones until the constructor's invalidateAll sets 0x8; guarded by the instance lock.
     */
    public long bindingFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView3;

    static {
        viewIdMap.put(R.id.view_top, 4);
        viewIdMap.put(R.id.pop_anchor, 5);
        viewIdMap.put(R.id.tv_folder_name, 6);
        viewIdMap.put(R.id.gallery, 7);
        viewIdMap.put(R.id.iv_empty, 8);
        viewIdMap.put(R.id.tv_empty, 9);
    }

    public LayoutGalvonorImageSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private LayoutGalvonorImageSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // One local observable field, the loading LiveData registered at index 0.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[7],
                (ImageButton) bindings[2],
                (ImageView) bindings[8],
                (View) bindings[5],
                (LinearLayout) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (View) bindings[4]);
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.folderButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads the handler once per click; a null handler makes every position a no-op.
     */
    @Override
    public final void onItemClick(int position, View v) {
        boolean handlerXMediaEnabled = false;
        switch (position) {
            case 1: {
                // localize variables for thread safety
                ImageSelectFragment.SelectFactory handler = this.handler;
                handlerXMediaEnabled = (handler != null) ? true : false;
                // the folder popup is only shown when there are folders to pick from
                if (handlerXMediaEnabled && !handler.fragment.folders.isEmpty()) {
                    // The popup may not exist yet, in which case the click does nothing.
                    ListPopupWindow folderPopup = handler.fragment.folderPopup;
                    if (folderPopup != null) {
                        folderPopup.show();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ImageSelectFragment.SelectFactory handler = this.handler;
                handlerXMediaEnabled = (handler != null) ? true : false;
                if (handlerXMediaEnabled) {
                    ImageSelectFragment fragment = handler.fragment;
                    String tag = ImageSelectFragment.TAG;
                    Objects.requireNonNull(fragment);
                    // Pops the fragment's navigation back stack.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the pending bits out under the lock, so later changes wait for the next pass.
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        // localize variables for thread safety
        ImageSelectViewModel viewModel = this.viewModel;
        boolean viewModelLoading = false;
        // 0xb is 0x1, 0x2 and 0x8: a new loading value, a new view model or a full rebind. A
        // handler change alone (0x4) only clears the flags. For example, setting the view model
        // gives 0x2, so the LiveData is re-registered and read.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData viewModelLoadingData = null;
            if (viewModel != null) {
                viewModelLoadingData = viewModel.loading;
            }
            // Moves the local field 0 observer onto the current LiveData, or clears it when the
            // view model is null.
            updateLiveDataRegistration(0, viewModelLoadingData);
            // A null LiveData or a null value becomes false.
            viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingData != null
                    ? (Boolean) viewModelLoadingData.getValue() : null);
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback10);
            this.folderButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            PreviewDirections.setVisible(this.mboundView3, viewModelLoading);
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

    /**
     * Reached through onFieldChange for local field 0. fieldId 0 marks the loading value dirty,
     * and returning true lets the base class schedule a rebind.
     */
    public final boolean onViewModelStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            bindingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData data = (MutableLiveData) object;
                return onViewModelStateChanged(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            this.viewModel = (ImageSelectViewModel) variable;
            synchronized (this) {
                bindingFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == variableId) {
            this.handler = (ImageSelectFragment.SelectFactory) variable;
            synchronized (this) {
                bindingFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
