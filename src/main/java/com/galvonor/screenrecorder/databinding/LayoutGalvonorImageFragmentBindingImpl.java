/*
 * Binds the image-list screen. It shows either the image RecyclerView or an included empty-state
 * layout depending on permissionDenied. It passes tip text, action visibility and the click
 * handler into that included binding, and shows emptyContainer while isImporting is true. Four
 * LiveData fields of ImageViewModel are observed in slots 0 and 2 to 4; a change marks a dirty
 * bit, and executeBindings re-reads only the affected values. Invalidation, lifecycle owner and
 * pending-binding checks are passed on to the two included bindings, the toolbar and the empty
 * view.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.image.ImageViewModel;

import unnamed.PreviewDirections;

public class LayoutGalvonorImageFragmentBindingImpl extends LayoutGalvonorImageFragmentBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Twelve binding slots. The view in slot 0 hosts the empty-view include at slot 5, and the
		// view in slot 1 hosts the toolbar include at slot 4.
		sIncludes = new ViewDataBinding.IncludedLayouts(12);
		sIncludes.setIncludes(0, new String[]{"layout_galvonor_view_image_empty"}, new int[]{5}, new int[]{
				R.layout.layout_galvonor_view_image_empty});
		sIncludes.setIncludes(1, new String[]{"layout_galvonor_include_toolbar"}, new int[]{4}, new int[]{
				R.layout.layout_galvonor_include_toolbar});
		// Views with ids but no expressions get slots 6 to 11.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_image_check_title_bar, 6);
		sViewsWithIds.put(R.id.ib_close, 7);
		sViewsWithIds.put(R.id.tv_check_count, 8);
		sViewsWithIds.put(R.id.ib_delete, 9);
		sViewsWithIds.put(R.id.ib_share, 10);
		sViewsWithIds.put(R.id.spin_kit, 11);
	}

	/**
	 * Holds pending-update bits as listed in the flag mapping at the end, read and written only
	 * under synchronized(this).
	 */
	public long mDirtyFlags = -1L;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final RelativeLayout emptyContainer;
	// containers
	@Nullable
	public final LayoutGalvonorViewImageEmptyBinding emptyViewBinding;

	public LayoutGalvonorImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
				sIncludes, sViewsWithIds));
	}

	private LayoutGalvonorImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 observable slots are: 0 permissionDenied, 1 includedToolbar, 2 isImporting, 3
		// permissionTipText, 4 permissionTipVisible.
		super(bindingComponent, root, 5
				, (ConstraintLayout) bindings[6]
				, (ImageButton) bindings[7]
				, (ImageButton) bindings[9]
				, (ImageButton) bindings[10]
				, (RecyclerView) bindings[2]
				, (SpinKitView) bindings[11]
				, (RelativeLayout) bindings[1]
				, (LayoutGalvonorIncludeToolbarBinding) bindings[4]
				, (TextView) bindings[8]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyViewBinding = (LayoutGalvonorViewImageEmptyBinding) bindings[5];
		setContainedBinding(this.emptyViewBinding);
		this.emptyContainer = (RelativeLayout) bindings[3];
		this.emptyContainer.setTag(null);
		this.recyclerView.setTag(null);
		this.contentLayout.setTag(null);
		setContainedBinding(this.includedToolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ImageViewModel viewModel = this.viewModel;
		ImageFragment.BindingHandler handler = this.handler;
		java.lang.String viewModelPermissionTipTextGetValue = null;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDenied = false;
		boolean viewModelPermissionDeniedInv = false;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowingLoadDialog = false;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionTipVisible = false;

		// 189 joins every mask that reads from viewModel (bits 0, 2, 3, 4, 5, 7), so no LiveData
		// is touched when only the handler (bit 6) changed.
		if ((dirtyFlags & 189 /* 0b10111101 */) != 0) {

			// 161 is bits 0, 5 and 7. With a null viewModel or a null LiveData value, safeUnbox
			// gives false, so the inverted value is true and the list stays visible.
			if ((dirtyFlags & 161 /* 0b10100001 */) != 0) {
				LiveData<java.lang.Boolean> viewModelPermissionDenied = null;
				if (viewModel != null) {
					// read viewModel.permissionDenied
					viewModelPermissionDenied = viewModel.permissionDenied;
				}
				updateLiveDataRegistration(0, viewModelPermissionDenied);

				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.permissionDenied.getValue())
				androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDenied = ViewDataBinding.safeUnbox(
						viewModelPermissionDenied != null ? viewModelPermissionDenied.getValue() : null);
				viewModelPermissionDeniedInv = ViewDataBinding.safeUnbox(
						java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDenied));
			}
			if ((dirtyFlags & 164 /* 0b10100100 */) != 0) {
				LiveData<java.lang.Boolean> viewModelIsShowingLoadDialog = null;
				if (viewModel != null) {
					// read viewModel.isImporting
					viewModelIsShowingLoadDialog = viewModel.isImporting;
				}
				// Slot 2 tracks isImporting; its unboxed value later drives emptyContainer's
				// visibility.
				updateLiveDataRegistration(2, viewModelIsShowingLoadDialog);

				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImporting.getValue())
				androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowingLoadDialog = ViewDataBinding.safeUnbox(
						viewModelIsShowingLoadDialog != null ? viewModelIsShowingLoadDialog.getValue() : null);
			}
			if ((dirtyFlags & 168 /* 0b10101000 */) != 0) {
				LiveData<java.lang.String> viewModelPermissionTipText = null;
				if (viewModel != null) {
					// read viewModel.permissionTipText
					viewModelPermissionTipText = viewModel.permissionTipText;
				}
				updateLiveDataRegistration(3, viewModelPermissionTipText);

				// The text stays null when viewModel or its LiveData is missing, and it is passed
				// to the empty view as null.
				if (viewModelPermissionTipText != null) {
					// read viewModel.permissionTipText.getValue()
					viewModelPermissionTipTextGetValue = viewModelPermissionTipText.getValue();
				}
			}
			if ((dirtyFlags & 176 /* 0b10110000 */) != 0) {
				LiveData<java.lang.Boolean> viewModelPermissionTipVisible = null;
				if (viewModel != null) {
					// read viewModel.permissionTipVisible
					viewModelPermissionTipVisible = viewModel.permissionTipVisible;
				}
				updateLiveDataRegistration(4, viewModelPermissionTipVisible);

				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.permissionTipVisible.getValue())
				androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionTipVisible = ViewDataBinding.safeUnbox(
						viewModelPermissionTipVisible != null ? viewModelPermissionTipVisible.getValue() : null);
			}
		}
		// 192 is bits 6 and 7: the handler reaches the child only when it changes or on full
		// invalidation.
		if ((dirtyFlags & 192 /* 0b11000000 */) != 0) {
			this.emptyViewBinding.setHandler(handler);
		}
		if ((dirtyFlags & 168 /* 0b10101000 */) != 0) {
			this.emptyViewBinding.setText(viewModelPermissionTipTextGetValue);
		}
		// One value drives both views in opposite ways: permissionDenied true shows the empty view
		// and hides the list, and false does the reverse.
		if ((dirtyFlags & 161 /* 0b10100001 */) != 0) {
			this.emptyViewBinding.setVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionDenied);
			PreviewDirections.setVisible(this.recyclerView, viewModelPermissionDeniedInv);
		}
		if ((dirtyFlags & 176 /* 0b10110000 */) != 0) {
			this.emptyViewBinding.setShowAction(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionTipVisible);
		}
		if ((dirtyFlags & 164 /* 0b10100100 */) != 0) {
			PreviewDirections.setVisible(this.emptyContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowingLoadDialog);
		}
		// The children run after their variables were set above, so one pass also applies the new
		// handler, text and visibility inside the included layouts.
		executeBindingsOn(includedToolbar);
		executeBindingsOn(emptyViewBinding);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 128L;
		}
		includedToolbar.invalidateAll();
		emptyViewBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				MutableLiveData viewModelPermissionDenied = (MutableLiveData) object;
				return updateRegistration0(fieldId);
			}
			case 1: {
				LayoutGalvonorIncludeToolbarBinding toolbarBinding = (LayoutGalvonorIncludeToolbarBinding) object;
				return updateRegistration1(fieldId);
			}
			case 2: {
				MutableLiveData viewModelIsShowingLoadDialog = (MutableLiveData) object;
				return updateRegistration2(fieldId);
			}
			case 3: {
				MutableLiveData viewModelPermissionTipText = (MutableLiveData) object;
				return updateRegistration3(fieldId);
			}
			case 4: {
				MutableLiveData viewModelPermissionTipVisible = (MutableLiveData) object;
				return updateRegistration4(fieldId);
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		includedToolbar.setLifecycleOwner(lifecycleOwner);
		emptyViewBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (12 == variableId) {
			this.viewModel = (ImageViewModel) variable;
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			notifyPropertyChanged(12);
			super.requestRebind();
		} else if (2 == variableId) {
			this.handler = (ImageFragment.BindingHandler) variable;
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			notifyPropertyChanged(2);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports work as pending when this binding or either included binding still has dirty
		// bits.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includedToolbar.hasPendingBindings()) {
			return true;
		}
		if (emptyViewBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Each updateRegistrationN sets bit N, matching slot N in onFieldChange, and ignores any
	 * fieldId other than 0.
	 */
	public final boolean updateRegistration0(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean updateRegistration1(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean updateRegistration2(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean updateRegistration3(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}

	public final boolean updateRegistration4(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	/* flag mapping
        flag 0 (0x1L): viewModel.permissionDenied
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): viewModel.isImporting
        flag 3 (0x8L): viewModel.permissionTipText
        flag 4 (0x10L): viewModel.permissionTipVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
    flag mapping end*/
}
