/*
 * Binds the image-edit screen's views to an ImageEditViewModel and sends toolbar clicks to
 * handlers on the fragment. The constructor takes views from the mapped bindings array, attaches
 * the included crop and paint layouts, and creates five numbered click listeners; invalidateAll
 * then schedules a full pass. Each setVariable call and each LiveData change callback ORs one bit
 * into mDirtyFlags. executeBindings snapshots and clears those bits, updates only the views whose
 * mask matches, and then runs the included bindings. Clicks reach onItemClick by number and act on
 * the fragment through optionsHandler, setting ViewModel LiveData that feeds the next binding
 * pass.
 */
package com.galvonor.screenrecorder.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.CropRectLayoutListener;
import unnamed.DoodleView;
import unnamed.ErrorLogger;
import unnamed.GestureHandler;
import unnamed.PositionClickListener;
import unnamed.PreviewDirections;
import unnamed.SaveTask;
import unnamed.ToastUtil;
import unnamed.TouchableView;

public class LayoutGalvonorImageEditFragmentBindingImpl extends LayoutGalvonorImageEditFragmentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 paint binding; 0x2 through 0x20 the LiveData at local ids 1 to 5 (isLoading,
     * firstLaunch, isDrawing, isErasing, hasUnsavedChanges); 0x40 viewModel; 0x80 clickHandler;
     * 0x100 paintHandler; 0x200 adapter; 0x400 optionsHandler; 0x800 invalidate-all. The
     * constructor's invalidateAll replaces the starting value of -1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @Nullable
    public final LayoutGalvonorImageEditCropBinding cropLayout;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final TextView rotateText;
    @NonNull
    public final TextView cropText;
    @NonNull
    public final TextView reloadText;
    @Nullable
    public final View.OnClickListener paintModeClickListener;
    @Nullable
    public final View.OnClickListener saveClickListener;
    @Nullable
    public final View.OnClickListener reloadClickListener;
    @Nullable
    public final View.OnClickListener cropModeClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;

    static {
        // Fifteen binding slots: 0 to 10 are views in the layout, 11 and 12 are the included
        // layouts, and 13 and 14 are views looked up by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(15);
        sIncludes = includedLayouts;
        // Binding indices 11 and 12 hold the included crop and paint layouts.
        includedLayouts.setIncludes(1, new String[]{"layout_galvonor_image_edit_crop", "layout_galvonor_image_edit_paint"}, new int[]{11, 12}, new int[]{R.layout.layout_galvonor_image_edit_crop, R.layout.layout_galvonor_image_edit_paint});
        // These two views have ids but no bindings, so they are given slots 13 and 14 to be handed
        // to the base class.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_container, 13);
        sViewsWithIds.put(R.id.spin_kit, 14);
    }

    public LayoutGalvonorImageEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 15-slot array using sIncludes and
        // sViewsWithIds, and the private constructor then casts the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutGalvonorImageEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Six local fields are declared, which matches onFieldChange ids 0 to 5. Slots 5, 13, 12
        // and 14 go to the base class as the crop view, image container, paint binding and
        // spinner.
        super(bindingComponent, root, 6, (CropImageView) bindings[5], (FrameLayout) bindings[13], (LayoutGalvonorImageEditPaintBinding) bindings[12], (SpinKitView) bindings[14]);
        this.cropImageView.setTag(null);
        setContainedBinding(this.paintLayout);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.relativeContainer = (RelativeLayout) bindings[10];
        this.relativeContainer.setTag(null);
        this.cropLayout = (LayoutGalvonorImageEditCropBinding) bindings[11];
        setContainedBinding(this.cropLayout);
        this.topPanel = (LinearLayout) bindings[2];
        this.topPanel.setTag(null);
        this.closeButton = (ImageButton) bindings[3];
        this.closeButton.setTag(null);
        this.saveText = (TextView) bindings[4];
        this.saveText.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[6];
        this.bottomPanel.setTag(null);
        this.rotateText = (TextView) bindings[7];
        this.rotateText.setTag(null);
        this.cropText = (TextView) bindings[8];
        this.cropText.setTag(null);
        this.reloadText = (TextView) bindings[9];
        this.reloadText.setTag(null);
        setRootTag(root);
        // The number passed to each listener is the one onItemClick switches on: 1 close, 2 save,
        // 3 crop mode, 4 paint mode, 5 reload.
        this.paintModeClickListener = new PositionClickListener(this, 4);
        this.saveClickListener = new PositionClickListener(this, 2);
        this.reloadClickListener = new PositionClickListener(this, 5);
        this.cropModeClickListener = new PositionClickListener(this, 3);
        this.closeClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask in executeBindings
            // includes 0x800, so this bit alone forces a full refresh.
            this.mDirtyFlags = 2048L;
        }
        // The included layouts are invalidated too, because executeBindings only runs their
        // pending bindings and does not mark them dirty itself.
        this.cropLayout.invalidateAll();
        this.paintLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending for this binding.
        if (this.cropLayout.hasPendingBindings()) {
            return true;
        }
        if (this.paintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Each known id stores the value, sets its own dirty bit, notifies observers and requests
        // a rebind. An unknown id returns false and changes nothing.
        if (12 == variableId) {
            this.viewModel = (ImageEditViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            this.notifyPropertyChanged(12);
            super.requestRebind();
        } else if (3 == variableId) {
            this.clickHandler = (ImageEditFragment.CropToolHandler) value;
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            this.notifyPropertyChanged(3);
            super.requestRebind();
        } else if (8 == variableId) {
            this.paintHandler = (ImageEditFragment.PaintToolHandler) value;
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
        } else if (1 == variableId) {
            this.adapter = (RecyclerView.Adapter) value;
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else if (2 == variableId) {
            // The 0x400 bit appears in no mask in executeBindings. onItemClick reads the handler
            // when a click happens instead.
            this.optionsHandler = (ImageEditFragment.SaveToolHandler) value;
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            this.notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration ids in executeBindings. Returning
        // true reports a change that needs a rebind.
        switch (localFieldId) {
            case 0: {
                LayoutGalvonorImageEditPaintBinding paintBinding = (LayoutGalvonorImageEditPaintBinding) object;
                return this.onChangePaintBinding(fieldId);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                return this.onChangeCropState(fieldId);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                return this.onChangeSavingState(fieldId);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                return this.onChangeBitmapState(fieldId);
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                return this.onChangeEditMode(fieldId);
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                return this.onChangeLoadingState(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangePaintBinding(int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the binding dirty. Any other property
        // id is ignored. The five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the isLoading LiveData, so this bit controls whether the loading container
     * is visible.
     */
    public final boolean onChangeCropState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is firstLaunch, which shows or hides the top and bottom panels.
     */
    public final boolean onChangeSavingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is isDrawing, which shows or hides the crop image view and the crop layout.
     */
    public final boolean onChangeBitmapState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is isErasing, which shows or hides the paint layout.
     */
    public final boolean onChangeEditMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is hasUnsavedChanges, which enables or disables the save text.
     */
    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layouts observe their own LiveData.
        this.cropLayout.setLifecycleOwner(lifecycleOwner);
        this.paintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long l;
        // Flags are read and cleared under the lock. A change that arrives during the pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageEditViewModel viewModel = this.viewModel;
        ImageEditFragment.CropToolHandler clickHandler = this.clickHandler;
        ImageEditFragment.PaintToolHandler paintHandler = this.paintHandler;
        RecyclerView.Adapter adapter = this.adapter;
        boolean loadingVisible;
        boolean panelsVisible;
        boolean cropVisible;
        boolean paintVisible;
        boolean saveEnabled;
        // 0x87e covers invalidate-all, viewModel and the five LiveData bits, and if none of them
        // is set no LiveData is read. For example, after setVariable(12, vm) l is 0x40, so each
        // branch below reads and registers its LiveData again.
        if ((0x87eL & l) != 0L) {
            if ((l & 0x842L) != 0L) {
                // If viewModel is null or the LiveData holds no value, safeUnbox yields false and
                // the matching views are hidden.
                LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;
                this.updateLiveDataRegistration(1, isLoading);
                loadingVisible = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            } else {
                loadingVisible = false;
            }
            if ((l & 0x844L) != 0L) {
                LiveData<Boolean> firstLaunch = viewModel != null ? viewModel.firstLaunch : null;
                this.updateLiveDataRegistration(2, firstLaunch);
                panelsVisible = ViewDataBinding.safeUnbox(firstLaunch != null ? firstLaunch.getValue() : null);
            } else {
                panelsVisible = false;
            }
            if ((l & 0x848L) != 0L) {
                LiveData<Boolean> isDrawing = viewModel != null ? viewModel.isDrawing : null;
                this.updateLiveDataRegistration(3, isDrawing);
                cropVisible = ViewDataBinding.safeUnbox(isDrawing != null ? isDrawing.getValue() : null);
            } else {
                cropVisible = false;
            }
            if ((l & 0x850L) != 0L) {
                LiveData<Boolean> isErasing = viewModel != null ? viewModel.isErasing : null;
                this.updateLiveDataRegistration(4, isErasing);
                paintVisible = ViewDataBinding.safeUnbox(isErasing != null ? isErasing.getValue() : null);
            } else {
                paintVisible = false;
            }
            if ((l & 0x860L) != 0L) {
                LiveData<Boolean> canSave = viewModel != null ? viewModel.hasUnsavedChanges : null;
                this.updateLiveDataRegistration(5, canSave);
                saveEnabled = ViewDataBinding.safeUnbox(canSave != null ? canSave.getValue() : null);
            } else {
                saveEnabled = false;
            }
        } else {
            loadingVisible = false;
            panelsVisible = false;
            cropVisible = false;
            paintVisible = false;
            saveEnabled = false;
        }
        // The crop image view and the crop tool layout both use the isDrawing value, so they show
        // and hide together.
        if ((l & 0x848L) != 0L) {
            PreviewDirections.setVisible(this.cropImageView, cropVisible);
            PreviewDirections.setVisible(this.cropLayout.getRoot(), cropVisible);
        }
        // 0xa00 means invalidate-all or a new adapter. 0x900 below means invalidate-all or a new
        // paintHandler.
        if ((l & 0xa00L) != 0L) {
            this.paintLayout.setAdapter(adapter);
        }
        if ((l & 0x900L) != 0L) {
            this.paintLayout.setCallback(paintHandler);
        }
        if ((l & 0x850L) != 0L) {
            PreviewDirections.setVisible(this.paintLayout.getRoot(), paintVisible);
        }
        // Both included layouts get the same viewModel whenever it changes.
        if ((l & 0x840L) != 0L) {
            this.paintLayout.setViewModel(viewModel);
            this.cropLayout.setViewModel(viewModel);
        }
        if ((l & 0x842L) != 0L) {
            PreviewDirections.setVisible(this.relativeContainer, loadingVisible);
        }
        if ((l & 0x880L) != 0L) {
            this.cropLayout.setFragment(clickHandler);
        }
        if ((l & 0x844L) != 0L) {
            PreviewDirections.setVisible(this.topPanel, panelsVisible);
            PreviewDirections.setVisible(this.bottomPanel, panelsVisible);
        }
        // The listeners are final fields, so they are attached only on a full refresh.
        if ((l & 0x800L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.saveText.setOnClickListener(this.saveClickListener);
            this.rotateText.setOnClickListener(this.cropModeClickListener);
            this.cropText.setOnClickListener(this.paintModeClickListener);
            this.reloadText.setOnClickListener(this.reloadClickListener);
        }
        // saveText is enabled only while hasUnsavedChanges is true.
        if ((l & 0x860L) != 0L) {
            this.saveText.setEnabled(saveEnabled);
        }
        // The included bindings run last, after the setters above have given them their new
        // values.
        ViewDataBinding.executeBindingsOn(this.cropLayout);
        ViewDataBinding.executeBindingsOn(this.paintLayout);
    }

    @Override
    public final void onItemClick(int sourceIndex, View source) {
        // Every case first checks that optionsHandler has been set. Without it, the click does
        // nothing.
        switch (sourceIndex) {
            case 1: {
                ImageEditFragment.SaveToolHandler handler = this.optionsHandler;
                if (handler != null) {
                    handler.fragment.onBackPressed();
                }
                break;
            }
            case 2: {
                ImageEditFragment.SaveToolHandler handler = this.optionsHandler;
                if (handler != null) {
                    ImageEditFragment fragment = handler.fragment;
                    ImageEditViewModel viewModel = fragment.viewModel;
                    boolean hasDrawn = viewModel.hasDrawn;
                    // When the fragment's imageLoading flag is false, a toast is shown and nothing
                    // is saved. Otherwise isLoading is posted as true and SaveTask runs on the
                    // app's networkExecutor.
                    if (!fragment.imageLoading) {
                        ToastUtil.show(fragment.activity, "\u65e0\u6548\u56fe\u7247\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u56fe\u7247");
                    } else {
                        viewModel.isLoading.postValue(Boolean.TRUE);
                        ((App) handler.fragment.activity.getApplication()).helper.networkExecutor.execute(new SaveTask(handler));
                    }
                }
                break;
            }
            case 3: {
                ImageEditFragment.SaveToolHandler handler = this.optionsHandler;
                if (handler != null) {
                    ImageEditViewModel viewModel = handler.fragment.viewModel;
                    // Setting firstLaunch to false hides both panels, and setting isDrawing to
                    // true shows the crop views on the next binding pass.
                    viewModel.firstLaunch.setValue(Boolean.FALSE);
                    viewModel.isDrawing.setValue(Boolean.TRUE);
                    viewModel.isCropMode.setValue(Boolean.TRUE);
                    ImageEditFragment fragment = handler.fragment;
                    Bitmap bitmap = fragment.bitmap;
                    // The crop view shows the fragment's bitmap, or the doodle view's current
                    // bitmap when the fragment has none.
                    if (bitmap != null) {
                        fragment.binding.cropImageView.setImageBitmap(bitmap);
                    } else {
                        DoodleView drawView = fragment.drawView;
                        if (drawView != null) {
                            fragment.binding.cropImageView.setImageBitmap(drawView.getBitmap());
                        }
                    }
                    FrameLayout drawContainer = handler.fragment.drawView;
                    if (drawContainer != null) {
                        // The listener is notified after drawView's next global layout, when its
                        // size is settled.
                        drawContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CropRectLayoutListener(handler));
                    }
                }
                break;
            }
            case 4: {
                ImageEditFragment.SaveToolHandler handler = this.optionsHandler;
                if (handler != null) {
                    ImageEditViewModel viewModel = handler.fragment.viewModel;
                    // Setting isErasing to true shows the paint layout, and setting firstLaunch to
                    // false hides the panels.
                    viewModel.firstLaunch.setValue(Boolean.FALSE);
                    viewModel.isErasing.setValue(Boolean.TRUE);
                    DoodleView drawView = handler.fragment.drawView;
                    if (drawView != null) {
                        // drawView gets a new default touch detector, built from a GestureHandler
                        // that wraps drawView itself.
                        GestureHandler gestureHandler = new GestureHandler(drawView, null);
                        TouchableView touchableView = new TouchableView(handler.fragment.activity, gestureHandler);
                        handler.fragment.drawView.setDefaultTouchDetector(touchableView);
                    }
                }
                break;
            }
            case 5: {
                ImageEditFragment.SaveToolHandler handler = this.optionsHandler;
                if (handler != null) {
                    // Reload clears the drawing, resets the editor, decodes the file at imagePath
                    // again and clears the edit flags.
                    DoodleView drawView = handler.fragment.drawView;
                    if (drawView != null) {
                        drawView.clear();
                    }
                    ImageEditFragment.resetEditor(handler.fragment);
                    ImageEditFragment fragment = handler.fragment;
                    String imagePath = fragment.imagePath;
                    Bitmap localBitmap = null;
                    // Reload the original image from disk, discarding all edits.
                    try (FileInputStream inputStream = new FileInputStream(imagePath)) {
                        ErrorLogger.logger.log("localBitmap%s", new Object[]{imagePath});
                        // decodeStream returns null for data it cannot decode, and an IOException
                        // also leaves localBitmap null, so showBitmap can receive null.
                        localBitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ImageEditFragment.showBitmap(fragment, localBitmap);
                    ImageEditViewModel viewModel = handler.fragment.viewModel;
                    // Both flags are cleared before updateHasUnsavedChanges, so the save text's
                    // enabled state matches an unedited image.
                    viewModel.hasDrawn = false;
                    viewModel.hasCropped = false;
                    viewModel.updateHasUnsavedChanges();
                }
                break;
            }
        }
    }
}
