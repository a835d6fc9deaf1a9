/*
 * Binds the image editor's crop toolbar: two image buttons, six labels and a root layout get click
 * listeners, selected states driven by six Boolean LiveData flags of ImageEditViewModel, and a
 * PreviewDirections.setVisible call driven by the fixedAspect variable. Setters and LiveData
 * change callbacks set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views whose masks match. Every click goes through a
 * PositionClickListener to onItemClick, which acts on the CropToolHandler's owner fragment: it
 * resets or applies a crop, or sets one mode flag true and the rest false while choosing the crop
 * window's aspect ratio.
 */
package com.galvonor.screenrecorder.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

public class LayoutGalvonorImageEditCropBindingImpl extends LayoutGalvonorImageEditCropBinding
	implements PositionClickListener.ItemClickCallback {

	// views
	@NonNull
	public final TextView freeRatioLabel;
	@NonNull
	public final TextView originalRatioLabel;
	@NonNull
	public final TextView squareRatioLabel;
	@NonNull
	public final TextView rotateLabel;
	@NonNull
	public final TextView flipLabel;
	@NonNull
	public final TextView titleLabel;
	@NonNull
	public final ConstraintLayout cropRoot;
	// handlers
	@Nullable
	public final View.OnClickListener doneClickListener;
	@Nullable
	public final View.OnClickListener rotateClickListener;
	@Nullable
	public final View.OnClickListener originalClickListener;
	@Nullable
	public final View.OnClickListener freeClickListener;
	@Nullable
	public final View.OnClickListener flipClickListener;
	@Nullable
	public final View.OnClickListener squareClickListener;
	@Nullable
	public final View.OnClickListener cancelClickListener;
	@Nullable
	public final View.OnClickListener resetClickListener;
	/**
	 * Bit layout: 1 isCropMode, 2 isSaveEnabled, 4 isPaintMode, 8 isEditing, 16
	 * isColorPanelVisible, 32 isStrokeSeekVisible, 64 viewModel, 128 fragment, 256 fixedAspect,
	 * 512 full refresh; the methods below read and write it under synchronized(this).
	 */
	public long dirtyFlags = -1L;
	/**
	 * Lets mapBindings place views by id as well as by tag; here only one id is listed.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The view with id tv_trim_title goes into slot 9 of the mapped array, which the private
		// constructor hands to the superclass as its TextView.
		sViewsWithIds.put(R.id.tv_trim_title, 9);
	}

	public LayoutGalvonorImageEditCropBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// mapBindings fills a 10-slot array, indices 0 to 9, which the private constructor
		// unpacks; slot 0 is the root ConstraintLayout.
		this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, LayoutGalvonorImageEditCropBindingImpl.sViewsWithIds));
	}

	// the bindings are mapped once and shared with the superclass
	private LayoutGalvonorImageEditCropBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, final Object[] objects) {
		// The 6 is the number of LiveData slots this binding observes, matching registration ids 0
		// to 5 in executeBindings and the localFieldId cases of onFieldChange; slots 1 and 2
		// become cropButton and rotateButton.
		super(component, view, 6, (ImageButton) objects[1], (ImageButton) objects[2], (TextView) objects[9]);
		this.cropButton.setTag(null);
		this.rotateButton.setTag(null);
		this.cropRoot = (ConstraintLayout) objects[0];
		this.cropRoot.setTag(null);
		this.freeRatioLabel = (TextView) objects[3];
		this.freeRatioLabel.setTag(null);
		this.originalRatioLabel = (TextView) objects[4];
		this.originalRatioLabel.setTag(null);
		this.squareRatioLabel = (TextView) objects[5];
		this.squareRatioLabel.setTag(null);
		this.rotateLabel = (TextView) objects[6];
		this.rotateLabel.setTag(null);
		this.flipLabel = (TextView) objects[7];
		this.flipLabel.setTag(null);
		this.titleLabel = (TextView) objects[8];
		this.titleLabel.setTag(null);
		this.setRootTag(view);
		// Each listener carries this binding as its callback plus the position onItemClick
		// switches on; which view gets which listener is fixed in the 512 branch of
		// executeBindings.
		this.doneClickListener = new PositionClickListener(this, 8);
		this.rotateClickListener = new PositionClickListener(this, 6);
		this.originalClickListener = new PositionClickListener(this, 4);
		this.freeClickListener = new PositionClickListener(this, 2);
		this.flipClickListener = new PositionClickListener(this, 7);
		this.squareClickListener = new PositionClickListener(this, 5);
		this.cancelClickListener = new PositionClickListener(this, 3);
		this.resetClickListener = new PositionClickListener(this, 1);
		// Leaves only bit 512 set, which every mask in executeBindings includes, so the first pass
		// attaches listeners, registers all LiveData and applies every state.
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {

		long dirtyFlags;
		// Copying and zeroing the flags under the lock means a bit set while views are being
		// updated is kept for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Values are read once into locals; a null viewModel leaves every LiveData null, so each
		// registration slot is cleared and each flag unboxes to false.
		final ImageEditViewModel viewModel = this.viewModel;
		final Boolean fixedAspectValue = this.fixedAspect;
		boolean safeUnboxCropMode = false;
		boolean safeUnboxSaveEnabled = false;
		boolean safeUnboxPaintMode = false;
		boolean safeUnboxEditing = false;
		boolean safeUnboxColorPanelVisible = false;
		boolean safeUnboxStrokeSeekVisible = false;
		boolean safeUnboxFixedAspect = false;

		// 639 = 512 + 64 + 63: the low six bits cover the six LiveData, so this block runs on a
		// full refresh, a new viewModel or any flag change.
		if((dirtyFlags & 639) != 0) {

			// 577 = 512 + 64 + 1: isCropMode is re-read on a full refresh, a viewModel change or
			// its own change; the other five blocks differ only in the low bit (2, 4, 8, 16, 32).
			if((dirtyFlags & 577) != 0) {
				LiveData<Boolean> isCropMode = null;
				if(viewModel != null) {
					// read ImageEditViewModel.isCropMode
					isCropMode = viewModel.isCropMode;
				}
				// Registers the current LiveData in slot 0 in place of whatever that slot
				// observed, so a swapped viewModel's old LiveData no longer marks this binding
				// dirty.
				this.updateLiveDataRegistration(0, isCropMode);

				// safeUnbox turns a null value, or a missing LiveData, into false.
				safeUnboxCropMode = ViewDataBinding.safeUnbox(isCropMode != null ? isCropMode.getValue() : null);
			}
			if((dirtyFlags & 578) != 0) {
				LiveData<Boolean> isSaveEnabled = null;
				if(viewModel != null) {
					// read ImageEditViewModel.isSaveEnabled
					isSaveEnabled = viewModel.isSaveEnabled;
				}
				this.updateLiveDataRegistration(1, isSaveEnabled);

				safeUnboxSaveEnabled = ViewDataBinding.safeUnbox(isSaveEnabled != null ? isSaveEnabled.getValue() : null);
			}
			if((dirtyFlags & 580) != 0) {
				LiveData<Boolean> isPaintMode = null;
				if(viewModel != null) {
					// read ImageEditViewModel.isPaintMode
					isPaintMode = viewModel.isPaintMode;
				}
				this.updateLiveDataRegistration(2, isPaintMode);

				safeUnboxPaintMode = ViewDataBinding.safeUnbox(isPaintMode != null ? isPaintMode.getValue() : null);
			}
			if((dirtyFlags & 584) != 0) {
				LiveData<Boolean> isEditing = null;
				if(viewModel != null) {
					// read ImageEditViewModel.isEditing
					isEditing = viewModel.isEditing;
				}
				this.updateLiveDataRegistration(3, isEditing);

				safeUnboxEditing = ViewDataBinding.safeUnbox(isEditing != null ? isEditing.getValue() : null);
			}
			if((dirtyFlags & 592) != 0) {
				LiveData<Boolean> isColorPanelVisible = null;
				if(viewModel != null) {
					// read ImageEditViewModel.isColorPanelVisible
					isColorPanelVisible = viewModel.isColorPanelVisible;
				}
				this.updateLiveDataRegistration(4, isColorPanelVisible);

				safeUnboxColorPanelVisible = ViewDataBinding.safeUnbox(isColorPanelVisible != null ? isColorPanelVisible.getValue() : null);
			}
			if((dirtyFlags & 608) != 0) {
				LiveData<Boolean> isStrokeSeekVisible = null;
				if(viewModel != null) {
					// read ImageEditViewModel.isStrokeSeekVisible
					isStrokeSeekVisible = viewModel.isStrokeSeekVisible;
				}
				this.updateLiveDataRegistration(5, isStrokeSeekVisible);

				safeUnboxStrokeSeekVisible = ViewDataBinding.safeUnbox(isStrokeSeekVisible != null ? isStrokeSeekVisible.getValue() : null);
			}
		}
		// 768 = 512 + 256: fixedAspect is a plain variable, not observed, so it changes only
		// through setVariable.
		if((dirtyFlags & 768) != 0) {

			// read safeUnbox(fixedAspect)
			safeUnboxFixedAspect = ViewDataBinding.safeUnbox(fixedAspectValue);
		}

		// Listeners are attached only on a full refresh because they never change after
		// construction; e.g. cropButton gets resetClickListener (1), rotateButton
		// freeClickListener (2), freeRatioLabel cancelClickListener (3) and titleLabel
		// doneClickListener (8).
		if((dirtyFlags & 512) != 0) {

			this.cropButton.setOnClickListener(this.resetClickListener);
			this.rotateButton.setOnClickListener(this.freeClickListener);
			this.freeRatioLabel.setOnClickListener(this.cancelClickListener);
			this.originalRatioLabel.setOnClickListener(this.originalClickListener);
			this.squareRatioLabel.setOnClickListener(this.squareClickListener);
			this.rotateLabel.setOnClickListener(this.rotateClickListener);
			this.flipLabel.setOnClickListener(this.flipClickListener);
			this.titleLabel.setOnClickListener(this.doneClickListener);
		}

		if((dirtyFlags & 768) != 0) {

			// A null fixedAspect reaches this call as false.
			PreviewDirections.setVisible(this.cropRoot, safeUnboxFixedAspect);
		}

		// Each label's selected state mirrors one flag: freeRatioLabel isCropMode,
		// originalRatioLabel isPaintMode, squareRatioLabel isColorPanelVisible, rotateLabel
		// isStrokeSeekVisible, flipLabel isSaveEnabled, titleLabel isEditing; each uses the same
		// mask as the read above.
		if((dirtyFlags & 577) != 0) {

			this.freeRatioLabel.setSelected(safeUnboxCropMode);
		}
		if((dirtyFlags & 580) != 0) {

			this.originalRatioLabel.setSelected(safeUnboxPaintMode);
		}
		if((dirtyFlags & 592) != 0) {

			this.squareRatioLabel.setSelected(safeUnboxColorPanelVisible);
		}
		if((dirtyFlags & 608) != 0) {

			this.rotateLabel.setSelected(safeUnboxStrokeSeekVisible);
		}
		if((dirtyFlags & 578) != 0) {

			this.flipLabel.setSelected(safeUnboxSaveEnabled);
		}
		if((dirtyFlags & 584) != 0) {

			this.titleLabel.setSelected(safeUnboxEditing);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns 512 rather than ORing it; no pending work is lost because every mask in
			// executeBindings contains 512.
			this.dirtyFlags = 512;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit is set, including 128, which no branch of executeBindings acts
			// on.
			if(this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Ids 12, 2 and 9 are the same ids passed to notifyPropertyChanged; an unknown id returns
		// false and changes nothing, and a value of the wrong type for a known id throws
		// ClassCastException at the cast.
		if(12 == variableId) {
			this.setViewModel((ImageEditViewModel) variable);
		} else if(2 == variableId) {
			this.setFragment((ImageEditFragment.CropToolHandler) variable);
		} else if(9 == variableId) {
			// fixedAspect has no setter of its own here; setting it marks bit 256, so the next
			// pass re-applies only the root layout call.
			this.fixedAspect = (Boolean) variable;
			synchronized(this) {
				this.dirtyFlags |= 256;
			}
			this.notifyPropertyChanged(9);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable ImageEditViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 64 is in all six flag masks, so the next pass re-reads and re-registers every
			// LiveData of the new model; null is accepted and unregisters them.
			this.dirtyFlags |= 64;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	/**
	 * Called from onFieldChange for slot 0 (isCropMode) and sets bit 1; only fieldId 0, the
	 * whole-value change a LiveData observer reports, counts. The five methods below follow the
	 * same pattern.
	 */
	public final boolean markViewModelDirty(int fieldId) {

		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 1, isSaveEnabled, bit 2.
	 */
	public final boolean markRootDirty(int fieldId) {

		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 2, isPaintMode, bit 4.
	 */
	public final boolean markHandlerDirty(int fieldId) {

		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 3, isEditing, bit 8.
	 */
	public final boolean markFixedAspectDirty(int fieldId) {

		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 4, isColorPanelVisible, bit 16.
	 */
	public final boolean markSelectedDirty(int fieldId) {

		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 16;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 5, isStrokeSeekVisible, bit 32.
	 */
	public final boolean markAspectDirty(int fieldId) {

		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 32;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setFragment(@Nullable ImageEditFragment.CropToolHandler fragment) {
		this.fragment = fragment;
		synchronized(this) {
			// Bit 128 appears in no mask of executeBindings; the handler is read only inside
			// onItemClick, so a new handler takes effect at the next click.
			this.dirtyFlags |= 128;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Every case does nothing while no CropToolHandler is set; otherwise the handler's owner and
	 * the owner's viewModel must be non-null, since they are dereferenced unchecked. Any position
	 * outside 1 to 8 falls to default and is ignored.
	 */
	@Override
	public final void onItemClick(int position, View view) {

		switch(position) {
			// Reached from cropButton: resets the editor, sets firstLaunch true and isDrawing
			// false, and clears hasDrawn before recomputing the unsaved-changes state.
			case 1:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler = this.fragment;
				final boolean hasHandler = handlerCropToolHandler != null;

				if(hasHandler) {

					ImageEditFragment.resetEditor(handlerCropToolHandler.owner);

					final ImageEditViewModel viewModel = handlerCropToolHandler.owner.viewModel;
					final MutableLiveData<Boolean> firstLaunch = viewModel.firstLaunch;
					firstLaunch.setValue(Boolean.TRUE);

					final MutableLiveData<Boolean> isDrawing = viewModel.isDrawing;
					isDrawing.setValue(Boolean.FALSE);

					final ImageEditViewModel drawnViewModel = handlerCropToolHandler.owner.viewModel;
					drawnViewModel.hasDrawn = (false);
					drawnViewModel.updateHasUnsavedChanges();
				}
			}

			break;

			// Reached from rotateButton: the bitmap inside the current crop window is taken and
			// shown before the editor is reset, and hasDrawn becomes true here, unlike case 1,
			// before updateHasUnsavedChanges runs.
			case 2:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler1 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler1 != null;

				if(hasHandler) {

					final CropImageView cropImageView = handlerCropToolHandler1.owner.binding.cropImageView;
					final ImageEditFragment owner = handlerCropToolHandler1.owner;
					final Bitmap croppedImage = cropImageView.getCroppedImage();
					ImageEditFragment.showBitmap(owner, croppedImage);

					ImageEditFragment.resetEditor(handlerCropToolHandler1.owner);

					final ImageEditViewModel drawnViewModel = handlerCropToolHandler1.owner.viewModel;
					drawnViewModel.hasDrawn = (true);
					drawnViewModel.updateHasUnsavedChanges();

					final ImageEditViewModel viewModel = handlerCropToolHandler1.owner.viewModel;
					final MutableLiveData<Boolean> firstLaunch = viewModel.firstLaunch;
					firstLaunch.setValue(Boolean.TRUE);

					final MutableLiveData<Boolean> isDrawing = viewModel.isDrawing;
					isDrawing.setValue(Boolean.FALSE);
				}
			}

			break;

			// Cases 3 to 8 each set one flag true and the other five false, so once the observers
			// fire exactly one of the six labels is selected; e.g. a click on freeRatioLabel (3)
			// selects it through isCropMode and deselects the rest.
			case 3:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler2 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler2 != null;

				if(hasHandler) {

					final ImageEditViewModel viewModel = handlerCropToolHandler2.owner.viewModel;
					final MutableLiveData<Boolean> cropMode = viewModel.isCropMode;
					cropMode.setValue(Boolean.TRUE);
					final MutableLiveData<Boolean> paintMode = viewModel.isPaintMode;
					paintMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> colorPanelVisible = viewModel.isColorPanelVisible;
					colorPanelVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> strokeSeekVisible = viewModel.isStrokeSeekVisible;
					strokeSeekVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> saveEnabled = viewModel.isSaveEnabled;
					saveEnabled.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> editing = viewModel.isEditing;
					editing.setValue(Boolean.FALSE);

					// Unlike cases 4 to 8, which set a ratio, this turns fixed aspect off so the
					// crop window can take any shape.
					handlerCropToolHandler2.owner.binding.cropImageView.setFixedAspectRatio(false);
				}
			}

			break;

			case 4:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler3 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler3 != null;

				if(hasHandler) {

					final ImageEditViewModel viewModel = handlerCropToolHandler3.owner.viewModel;
					final MutableLiveData<Boolean> paintMode = viewModel.isPaintMode;
					paintMode.setValue(Boolean.TRUE);
					final MutableLiveData<Boolean> cropMode = viewModel.isCropMode;
					cropMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> colorPanelVisible = viewModel.isColorPanelVisible;
					colorPanelVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> strokeSeekVisible = viewModel.isStrokeSeekVisible;
					strokeSeekVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> saveEnabled = viewModel.isSaveEnabled;
					saveEnabled.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> editing = viewModel.isEditing;
					editing.setValue(Boolean.FALSE);

					final CropImageView cropImageView = handlerCropToolHandler3.owner.binding.cropImageView;
					// Ratios by case, width then height: 4 gives 1:1, 5 gives 4:5, 6 gives 4:3, 7
					// gives 2:1, 8 gives 9:16.
					cropImageView.setAspectRatio(1, 1);
				}
			}

			break;

			case 5:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler4 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler4 != null;

				if(hasHandler) {

					final ImageEditViewModel viewModel = handlerCropToolHandler4.owner.viewModel;
					final MutableLiveData<Boolean> colorPanelVisible = viewModel.isColorPanelVisible;
					colorPanelVisible.setValue(Boolean.TRUE);
					final MutableLiveData<Boolean> paintMode = viewModel.isPaintMode;
					paintMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> cropMode = viewModel.isCropMode;
					cropMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> strokeSeekVisible = viewModel.isStrokeSeekVisible;
					strokeSeekVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> saveEnabled = viewModel.isSaveEnabled;
					saveEnabled.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> editing = viewModel.isEditing;
					editing.setValue(Boolean.FALSE);

					final CropImageView cropImageView = handlerCropToolHandler4.owner.binding.cropImageView;
					cropImageView.setAspectRatio(4, 5);
				}
			}

			break;

			case 6:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler5 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler5 != null;

				if(hasHandler) {

					final ImageEditViewModel viewModel = handlerCropToolHandler5.owner.viewModel;
					final MutableLiveData<Boolean> strokeSeekVisible = viewModel.isStrokeSeekVisible;
					strokeSeekVisible.setValue(Boolean.TRUE);
					final MutableLiveData<Boolean> colorPanelVisible = viewModel.isColorPanelVisible;
					colorPanelVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> paintMode = viewModel.isPaintMode;
					paintMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> cropMode = viewModel.isCropMode;
					cropMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> saveEnabled = viewModel.isSaveEnabled;
					saveEnabled.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> editing = viewModel.isEditing;
					editing.setValue(Boolean.FALSE);

					final CropImageView cropImageView = handlerCropToolHandler5.owner.binding.cropImageView;
					cropImageView.setAspectRatio(4, 3);
				}
			}

			break;

			case 7:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler6 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler6 != null;

				if(hasHandler) {

					final ImageEditViewModel viewModel = handlerCropToolHandler6.owner.viewModel;
					final MutableLiveData<Boolean> saveEnabled = viewModel.isSaveEnabled;
					saveEnabled.setValue(Boolean.TRUE);
					final MutableLiveData<Boolean> strokeSeekVisible = viewModel.isStrokeSeekVisible;
					strokeSeekVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> colorPanelVisible = viewModel.isColorPanelVisible;
					colorPanelVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> paintMode = viewModel.isPaintMode;
					paintMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> cropMode = viewModel.isCropMode;
					cropMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> editing = viewModel.isEditing;
					editing.setValue(Boolean.FALSE);

					final CropImageView cropImageView = handlerCropToolHandler6.owner.binding.cropImageView;
					cropImageView.setAspectRatio(2, 1);
				}
			}

			break;

			case 8:
			{
				final ImageEditFragment.CropToolHandler handlerCropToolHandler7 = this.fragment;
				final boolean hasHandler = handlerCropToolHandler7 != null;

				if(hasHandler) {

					final ImageEditViewModel viewModel = handlerCropToolHandler7.owner.viewModel;
					final MutableLiveData<Boolean> editing = viewModel.isEditing;
					editing.setValue(Boolean.TRUE);
					final MutableLiveData<Boolean> strokeSeekVisible = viewModel.isStrokeSeekVisible;
					strokeSeekVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> colorPanelVisible = viewModel.isColorPanelVisible;
					colorPanelVisible.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> paintMode = viewModel.isPaintMode;
					paintMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> cropMode = viewModel.isCropMode;
					cropMode.setValue(Boolean.FALSE);

					final MutableLiveData<Boolean> saveEnabled = viewModel.isSaveEnabled;
					saveEnabled.setValue(Boolean.FALSE);

					final CropImageView cropImageView = handlerCropToolHandler7.owner.binding.cropImageView;
					cropImageView.setAspectRatio(9, 16);
				}
			}

			break;

			default:
				break;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// localFieldId is the slot given to updateLiveDataRegistration (0 isCropMode through 5
		// isStrokeSeekVisible); returning true lets ViewDataBinding request a rebind, while an
		// unknown slot returns false.
		if(localFieldId == 0) {
			@SuppressWarnings("unchecked") final MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) object;
			return this.markViewModelDirty(fieldId);
		} else if(localFieldId == 1) {
			@SuppressWarnings("unchecked") final MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) object;
			return this.markRootDirty(fieldId);
		} else if(localFieldId == 2) {
			@SuppressWarnings("unchecked") final MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) object;
			return this.markHandlerDirty(fieldId);
		} else if(localFieldId == 3) {
			@SuppressWarnings("unchecked") final MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) object;
			return this.markFixedAspectDirty(fieldId);
		} else if(localFieldId == 4) {
			@SuppressWarnings("unchecked") final MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) object;
			return this.markSelectedDirty(fieldId);
		} else if(localFieldId == 5) {
			@SuppressWarnings("unchecked") final MutableLiveData<Boolean> liveData = (MutableLiveData<Boolean>) object;
			return this.markAspectDirty(fieldId);
		}
		return false;
	}
}
