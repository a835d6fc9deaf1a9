/*
 * Binds the image-edit paint toolbar layout. Three image buttons share one click handler, a
 * RecyclerView is filled with the view model's color list through a supplied adapter, and the root
 * is shown or hidden from a Boolean variable. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose bits are set. Clicks arrive in onItemClick with a type number and
 * act on the fragment reached through the callback variable.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditViewModel;

import unnamed.DoodleView;
import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

/**
 * Implements ItemClickCallback so that each PositionClickListener made in the constructor can
 * route its click back here, tagged with its type number.
 */
public class LayoutGalvonorImageEditPaintBindingImpl extends LayoutGalvonorImageEditPaintBinding implements
		PositionClickListener.ItemClickCallback {
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Gives layout ids of views that carry no binding expressions the fixed slots 5 to 7 of
		// the bindings array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_trim_title, 5);
		sViewsWithIds.put(R.id.tv_speed, 6);
		sViewsWithIds.put(R.id.seek_bar, 7);
	}

	@Nullable
	public final android.view.View.OnClickListener clickListenerOne;
	@Nullable
	public final android.view.View.OnClickListener clickListenerThree;
	@Nullable
	public final android.view.View.OnClickListener clickListenerTwo;
	/**
	 * Holds one bit per update source, as listed in the flag mapping at the end, and is only
	 * touched under synchronized(this). It starts at -1, but the constructor replaces it with 32
	 * through invalidateAll.
	 */
	public long mDirtyFlags = -1L;
	// views
	@NonNull
	public final RecyclerView recyclerView;

	public LayoutGalvonorImageEditPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
			View root) {
		// mapBindings walks the view tree once and returns an 8-slot array: slots 5 to 7 hold the
		// ids from sViewsWithIds, and slots 0 to 4 hold the bound views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 8, null, sViewsWithIds));
	}

	private LayoutGalvonorImageEditPaintBindingImpl(DataBindingComponent bindingComponent, View root,
	                                             Object[] bindings) {
		// The 1 is the number of observable slots this binding watches; slot 0 holds
		// viewModel.colorList.
		super(bindingComponent, root, 1
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.ImageButton) bindings[1]
				, (android.widget.ImageButton) bindings[3]
				, (android.widget.ImageButton) bindings[2]
				, (com.galvonor.screenrecorder.view.CustomSeekBar) bindings[7]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[5]
		);
		this.root.setTag(null);
		this.undoButton.setTag(null);
		this.redoButton.setTag(null);
		this.eraseButton.setTag(null);
		this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
		this.recyclerView.setTag(null);
		setRootTag(root);
		// listeners
		clickListenerOne = new PositionClickListener(this, 3);
		clickListenerTwo = new PositionClickListener(this, 1);
		clickListenerThree = new PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int type, View itemView) {
		// Every branch does nothing when callback is null, and the drawView steps are skipped when
		// the fragment has no drawView.
		switch (type) {
			case 1: {
				// callback != null
				boolean callbackJavaLangObjectNull = (callback) != (null);
				if (callbackJavaLangObjectNull) {
					ImageEditViewModel vm = callback.fragment.viewModel;
					// Resets hasCropped to false and recomputes the unsaved-changes state before
					// the canvas itself is cleared.
					vm.hasCropped = false;
					vm.updateHasUnsavedChanges();

					vm = callback.fragment.viewModel;
					// Setting firstLaunch to true and isErasing to false leaves eraser mode after
					// a clear.
					vm.firstLaunch.setValue(true);
					vm.isErasing.setValue(false);

					DoodleView drawView = callback.fragment.drawView;
					if (drawView != null) {
						drawView.clear();
					}
					ImageEditFragment.resetPaint(callback.fragment);
				}
				break;
			}
			case 2: {
				// callback != null
				boolean callbackJavaLangObjectNull = (callback) != (null);
				if (callbackJavaLangObjectNull) {
					DoodleView drawView = callback.fragment.drawView;

					// The undo runs only when the drawing holds at least one item. With zero items
					// it is skipped, but the view-model and paint reset below still run.
					if (drawView != null && drawView.getItemCount() > 0) {
						callback.fragment.drawView.undo();
						ImageEditViewModel vm = callback.fragment.viewModel;
						vm.hasCropped = true;
						vm.updateHasUnsavedChanges();
					}

					ImageEditViewModel vm = callback.fragment.viewModel;
					vm.firstLaunch.setValue(true);
					vm.isErasing.setValue(false);
					ImageEditFragment.resetPaint(callback.fragment);
				}
				break;
			}
			case 3: {
				// callback != null
				boolean callbackJavaLangObjectNull = (callback) != (null);
				if (callbackJavaLangObjectNull) {
					DoodleView drawView = callback.fragment.drawView;
					if (drawView != null) {
						drawView.toggleEraser();
					}
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and zeroing the flags under the lock means a setter that runs during this
			// pass marks work for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
		java.util.List colorListGetValue = null;
		androidx.lifecycle.LiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>> colorList = null;
		boolean visibleBoolean = false;
		ImageEditViewModel viewModel = this.viewModel;
		java.lang.Boolean visible = this.visible;

		// 39 covers bits 0, 1, 2 and 5 (colorList, viewModel, adapter, full invalidation). After
		// setAdapter the flags are 4, and 4 & 39 = 4, so the list is read again.
		if ((dirtyFlags & 39 /* 0b100111 */) != 0) {

			if (viewModel != null) {
				// read viewModel.colorList
				colorList = viewModel.colorList;
			}
			// Re-registering slot 0 moves the observer to the current colorList, or drops it when
			// viewModel is null, so later LiveData changes reach onFieldChange.
			updateLiveDataRegistration(0, colorList);

			if (colorList != null) {
				// read viewModel.colorList.getValue()
				colorListGetValue = colorList.getValue();
			}
		}
		// 48 covers bits 4 and 5 (visible and full invalidation). safeUnbox turns a null visible
		// into false, which hides the root.
		if ((dirtyFlags & 48 /* 0b110000 */) != 0) {

			// read androidx.databinding.ViewDataBinding.safeUnbox(visible)
			visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
		}
		if ((dirtyFlags & 48 /* 0b110000 */) != 0) {
			PreviewDirections.setVisible(this.root, visibleBoolean);
		}
		// Bit 5 is set only by invalidateAll, so the listeners are attached on the first pass and
		// after each full invalidation. undoButton fires type 1, redoButton type 3 and eraseButton
		// type 2.
		if ((dirtyFlags & 32 /* 0b100000 */) != 0) {
			this.undoButton.setOnClickListener(clickListenerTwo);
			this.redoButton.setOnClickListener(clickListenerOne);
			this.eraseButton.setOnClickListener(clickListenerThree);
		}
		if ((dirtyFlags & 39 /* 0b100111 */) != 0) {
			// The list value may be null here when viewModel or its colorList is missing.
			PreviewDirections.setRecyclerItems(this.recyclerView, adapter, colorListGetValue);
		}
	}

	@Override
	public void setCallback(@Nullable ImageEditFragment.PaintToolHandler Callback) {
		this.callback = Callback;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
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
	public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
		this.adapter = Adapter;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	public void setViewModel(@Nullable ImageEditViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				MutableLiveData viewModelColorList = (MutableLiveData) object;
				return updateRegistration0(fieldId);
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (12 == variableId) {
			setViewModel((ImageEditViewModel) variable);
		} else if (1 == variableId) {
			setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
		} else if (2 == variableId) {
			setCallback((ImageEditFragment.PaintToolHandler) variable);
		} else if (9 == variableId) {
			// visible has no separate setter, so its field, bit 4 and property notice are handled
			// inline here.
			this.visible = (java.lang.Boolean) variable;
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			notifyPropertyChanged(9);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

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

	/* flag mapping
        flag 0 (0x1L): viewModel.colorList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): callback
        flag 4 (0x10L): visible
        flag 5 (0x20L): null
    flag mapping end*/
}
