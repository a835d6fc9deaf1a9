/*
 * Binds the image preview screen's layout to an ImagePreviewViewModel and an
 * ImagePreviewFragment.ModuleFactory handler. Clicks on four views go through
 * PositionClickListener back into onItemClick, which routes each position to the handler's
 * fragment: navigate up, confirm a delete, open the edit destination, or run a media scan. Two
 * LiveData fields of the view model are observed. Their changes, setVariable calls and
 * invalidateAll each OR a bit into bindingFlags, and executeBindings later consumes those bits to
 * refresh only the affected views. The bits are 0x1 image name, 0x2 overlay visibility, 0x4 view
 * model, 0x8 handler and 0x10 full rebind.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewViewModel;
import com.galvonor.screenrecorder.view.HackyViewPager;

import java.util.Objects;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

public class LayoutGalvonorImagePreviewFragmentBindingImpl extends LayoutGalvonorImagePreviewFragmentBinding
        implements PositionClickListener.ItemClickCallback {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; only the view
     * pager is found this way, at slot 8.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Dirty bits waiting for executeBindings. They start as all ones until the constructor's
     * invalidateAll replaces them with 0x10. They are read and written under the instance lock so
     * bits set by observers are not lost while a pass runs.
     */
    public long bindingFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;

    static {
        viewIdMap.put(R.id.view_pager, 8);
    }

    public LayoutGalvonorImagePreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 come from tagged views in the layout and 8 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private LayoutGalvonorImagePreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Two local observable fields, matching the LiveData registrations at indexes 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2,
                (ImageButton) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (HackyViewPager) bindings[8]);
        // The tags were only needed for mapBindings to find these views, so they are cleared once
        // the views are held.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 2);
        // Schedules the first full pass, so listeners are attached and both LiveData fields are
        // registered.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        boolean handlerXMediaEnabled = false;
        switch (position) {
            case 1: {
                // localize variables for thread safety
                ImagePreviewFragment.ModuleFactory handler = this.handler;
                handlerXMediaEnabled = (handler != null) ? true : false;
                if (handlerXMediaEnabled) {
                    ImagePreviewFragment fragment = handler.fragment;
                    Objects.requireNonNull(fragment);
                    // Position 1 pops the navigation back stack of the fragment's host.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ImagePreviewFragment.ModuleFactory handler = this.handler;
                handlerXMediaEnabled = (handler != null) ? true : false;
                if (handlerXMediaEnabled) {
                    ImagePreviewFragment fragment = handler.fragment;
                    // Asks first; once deleted, the shared store reports it to the fragment.
                    fragment.store.confirmDelete(fragment.context, fragment.currentImage);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ImagePreviewFragment.ModuleFactory handler = this.handler;
                handlerXMediaEnabled = (handler != null) ? true : false;
                if (handlerXMediaEnabled) {
                    ImagePreviewFragment fragment = handler.fragment;
                    Objects.requireNonNull(fragment);
                    // Position 3 navigates with the image the fragment currently shows.
                    NavHostFragment.findNavController(fragment).navigate(PreviewDirections.actionEdit(fragment.currentImage));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ImagePreviewFragment.ModuleFactory handler = this.handler;
                handlerXMediaEnabled = (handler != null) ? true : false;
                if (handlerXMediaEnabled) {
                    ImagePreviewFragment fragment = handler.fragment;
                    // Position 4 passes the current image and the fragment's context to the
                    // store's scanMedia.
                    fragment.store.scanMedia(fragment.context, fragment.currentImage);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; bits set after this point survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        // localize variables for thread safety
        ImagePreviewViewModel viewModel = this.viewModel;
        boolean viewModelOverlayVisible = false;
        String viewModelCurrentImageName = null;
        // 0x17 is every bit that feeds a LiveData read: 0x1, 0x2, 0x4 and 0x10. A handler-only
        // change (0x8) skips all the work here.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers a change in the name LiveData, a new view model or a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelCurrentImageNameData = null;
                if (viewModel != null) {
                    viewModelCurrentImageNameData = viewModel.currentImageName;
                }
                // Moves the observer for local field 0 onto the current LiveData, dropping any
                // previous one; a null view model leaves it unregistered.
                updateLiveDataRegistration(0, viewModelCurrentImageNameData);
                if (viewModelCurrentImageNameData != null) {
                    viewModelCurrentImageName = (String) viewModelCurrentImageNameData.getValue();
                }
            }

            // 0x16 is the overlay counterpart of 0x15. For example, if only overlayVisible
            // changed, dirtyFlags is 0x2: 0x2 & 0x15 is 0, so the name is neither read nor
            // re-applied, while 0x2 & 0x16 is 2, so the visibility block runs.
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData viewModelOverlayVisibleData = null;
                if (viewModel != null) {
                    viewModelOverlayVisibleData = viewModel.overlayVisible;
                }
                updateLiveDataRegistration(1, viewModelOverlayVisibleData);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelOverlayVisible = ViewDataBinding.safeUnbox(viewModelOverlayVisibleData != null
                        ? (Boolean) viewModelOverlayVisibleData.getValue() : null);
            }
        }
        // Listeners only need setting once, on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback6);
            this.countText.setOnClickListener(mCallback5);
            this.dateText.setOnClickListener(mCallback4);
        }
        // One overlay flag drives the back button and the six other overlay views alike.
        if ((dirtyFlags & 0x16L) != 0) {
            PreviewDirections.setVisible(this.backButton, viewModelOverlayVisible);
            PreviewDirections.setVisible(mboundView1, viewModelOverlayVisible);
            PreviewDirections.setVisible(this.imageView, viewModelOverlayVisible);
            PreviewDirections.setVisible(this.titleText, viewModelOverlayVisible);
            PreviewDirections.setVisible(this.countText, viewModelOverlayVisible);
            PreviewDirections.setVisible(this.dateText, viewModelOverlayVisible);
            PreviewDirections.setVisible(this.infoText, viewModelOverlayVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null name, whether from no view model or an unset value, reaches setText as null.
            TextViewBindingAdapter.setText(this.infoText, viewModelCurrentImageName);
        }
    }

    /**
     * Reached through onFieldChange for local field 1, the overlay LiveData. fieldId 0 marks it
     * dirty, and returning true lets the base class schedule a rebind.
     */
    public final boolean onSecondLiveDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                bindingFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
     * Handles local field 0, the image name LiveData, with the same contract as
     * onSecondLiveDataChanged but bit 0x1.
     */
    public final boolean onFirstLiveDataChanged(int fieldId) {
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
            bindingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData data = (MutableLiveData) object;
                return onFirstLiveDataChanged(fieldId);
            }
            case 1: {
                MutableLiveData data = (MutableLiveData) object;
                return onSecondLiveDataChanged(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            this.viewModel = (ImagePreviewViewModel) variable;
            synchronized (this) {
                bindingFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == variableId) {
            this.handler = (ImagePreviewFragment.ModuleFactory) variable;
            synchronized (this) {
                bindingFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
