/*
 * Binds a media-selector layout to a MediaSelectorViewModel and to a click handler that points
 * back at MediaSelectorFragment. setVariable stores either variable and marks a dirty bit. The
 * runtime then calls executeBindings, which reads the view model's mergeRequested and initialLoad
 * LiveData, registers them in observer slots 0 and 1, and turns their Boolean values into
 * visibility on three views. When either LiveData changes, onFieldChange marks its own bit, so
 * only the views that depend on it are redrawn. Three PositionClickListeners built on this class
 * carry numbers that onItemClick switches on, and it acts on the fragment's state as read at click
 * time.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.libbase.BaseDialogFragment;
import com.galvonor.screenrecorder.bean.MediaBean;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.VideoEditSaveDialog;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorViewModel;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

import java.util.ArrayList;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;
import unnamed.VipManager;

public class LayoutGalvonorMediaSelectorFragmentBindingImpl extends LayoutGalvonorMediaSelectorFragmentBinding
        implements PositionClickListener.ItemClickCallback {

    /**
     * Maps layout ids to slots 6 to 14 of the bindings array for views found by id; slots 0 to 5
     * hold the tagged views that bindings or listeners touch.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 6);
        sViewsWithIds.put(R.id.pop_anchor, 7);
        sViewsWithIds.put(R.id.tv_folder_name, 8);
        sViewsWithIds.put(R.id.gallery, 9);
        sViewsWithIds.put(R.id.tv_selected_count_hint, 10);
        sViewsWithIds.put(R.id.rc_selected_list, 11);
        sViewsWithIds.put(R.id.tv_drag_hint, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundview0;
    /**
     * Container at slot 5 that has no id field of its own; its visibility follows initialLoad.
     */
    @NonNull
    public final ConstraintLayout mboundview5;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * mCallback2, mCallback3 and mCallback4 are built once in the constructor and attached to
     * views only on a full rebind; each carries the number that onItemClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Bit set of pending work: 0x1 mergeRequested changed, 0x2 initialLoad changed, 0x4 view model
     * replaced, 0x8 click handler replaced, 0x10 full rebind. Starting at -1 sets every bit, so
     * the first executeBindings runs every branch.
     */
    public long mDirtyFlags = -1L;

    public LayoutGalvonorMediaSelectorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The layout has 15 binding slots; mapBindings fills them from tagged views and from
        // sViewsWithIds, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutGalvonorMediaSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two LiveData slots
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[6]
        );
        // Clears the binding tags on the tagged views once they have been mapped into slots.
        this.constraintRoot.setTag(null);
        this.btnBack.setTag(null);
        this.mboundview0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundview0.setTag(null);
        this.mboundview5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundview5.setTag(null);
        this.emptyLayout.setTag(null);
        this.tvEmpty.setTag(null);
        // Links the root view to this binding so the runtime can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which is also what
        // attaches these listeners.
        invalidateAll();
    }

    /**
     * Reads mClickHandler at click time, so a handler set after binding takes effect without a
     * rebind; with a null handler every case does nothing.
     */
    @Override
    public final void onItemClick(int pos, View view) {
        switch (pos) {
            case 1: {
                // clickHandler
                final MediaSelectorFragment.ExtraBinding clickHandler = mClickHandler;
                // clickHandler != null
                final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // The popup opens only when the fragment has at least one folder and the popup has
                // been created.
                if (clickHandlerJavaLangObjectNull && !clickHandler.fragment.folders.isEmpty()) {
                    ListPopupWindow folderPopup = clickHandler.fragment.folderPopup;
                    if (folderPopup != null) {
                        folderPopup.show();
                    }
                }
                break;
            }
            case 2: {
                // clickHandler
                final MediaSelectorFragment.ExtraBinding clickHandler = mClickHandler;
                // clickHandler != null
                final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    MediaSelectorFragment fragment = clickHandler.fragment;
                    // Pops one destination off the fragment's navigation back stack.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
            case 3: {
                // clickHandler
                final MediaSelectorFragment.ExtraBinding clickHandler = mClickHandler;
                // clickHandler != null
                final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // tvEmpty's selected state gates the merge; the selection list must also be
                // non-empty, so a click with nothing picked does nothing.
                if (clickHandlerJavaLangObjectNull && clickHandler.fragment.binding.tvEmpty.isSelected()) {
                    ArrayList<MediaBean> selectedMedia = clickHandler.fragment.selectedMedia;
                    if (selectedMedia != null && selectedMedia.size() != 0) {
                        // Collects paths in selection order; for beans A, B, C the list is [A's
                        // path, B's path, C's path].
                        ArrayList paths = new ArrayList<>();
                        for (MediaBean bean : clickHandler.fragment.selectedMedia) {
                            paths.add(bean.getPath());
                        }
                        VideoEditViewModel editViewModel = clickHandler.fragment.getViewModel(VideoEditViewModel.class);
                        // Clears before adding, so paths from an earlier merge never stay in
                        // mergePaths.
                        editViewModel.mergePaths.clear();
                        editViewModel.mergePaths.addAll(paths);
                        editViewModel.setNeedSaveMerge(true);
                        MediaSelectorFragment fragment = clickHandler.fragment;
                        // Membership decides the route: the editor directly, or the save dialog
                        // otherwise.
                        if (VipManager.InstanceHolder.INSTANCE.isVip()) {
                            // open the editor with the first selected clip
                            NavHostFragment.findNavController(fragment)
                                    .navigate(PreviewDirections.actionToVideoEdit(fragment.selectedMedia.get(0).getPath()));
                        } else {
                            BaseDialogFragment dialog = new VideoEditSaveDialog();
                            // The observer is tied to the view lifecycle owner, so LiveData drops
                            // it when the fragment's view is destroyed; a repeat click with the
                            // same observer and owner adds no second registration.
                            fragment.mainViewModel.exportDone.observe(fragment.getViewLifecycleOwner(), fragment.navigateObserver);
                            dialog.show(fragment.getChildFragmentManager(), "VideoEditSaveDialog");
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one from a change that no pass has yet handled, counts as
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable id 12 as the MediaSelectorViewModel and 2 as the click handler, each
     * setting its dirty bit, notifying property listeners and scheduling a rebind; any other id
     * returns false so the caller knows the variable is not part of this layout. An object of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            mViewModel = (MediaSelectorViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == variableId) {
            mClickHandler = (MediaSelectorFragment.ExtraBinding) variable;
            synchronized (this) {
                // Bit 0x8 triggers no branch in executeBindings, since onItemClick reads
                // mClickHandler directly.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings checks, so this one bit redraws all three
            // visibilities and reattaches the listeners.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, 0 for mergeRequested and 1 for
     * initialLoad; returning true asks the runtime to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelMergeRequested(fieldId);
            }
            case 1: {
                return onChangeViewModelInitialLoad(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMergeRequested(int fieldId) {
        // fieldId 0 stands for a change to the whole observed object, which is what a LiveData
        // value change reports.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInitialLoad(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock first, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMergeRequested = null;
        boolean viewModelMergeRequestedJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInitialLoad = null;
        com.galvonor.screenrecorder.ui.selector.MediaSelectorViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelInitialLoadJavaLangObjectNull = null;
        java.lang.Boolean viewModelMergeRequestedJavaLangObjectNull = null;
        boolean viewModelMergeRequestedViewModelInitialLoadJavaLangObjectNull = false;

        // 0x17 covers every bit except 0x8, so a click-handler change alone skips all view model
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means a mergeRequested change, a new view model or a full rebind. Example:
            // setting the view model sets 0x4, which matches both 0x15 and 0x16, so both LiveData
            // are re-read and re-registered, while 0x10 stays clear and the listeners are left
            // alone.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.mergeRequested
                if (viewModel != null) {
                    viewModelMergeRequested = viewModel.mergeRequested;
                }
                // Runs even with a null LiveData, which drops the observer from the previous view
                // model so its changes stop reaching this binding.
                updateLiveDataRegistration(0, viewModelMergeRequested);


                // safeUnbox below turns a missing view model, a missing LiveData or a null value
                // into false.
                if (viewModelMergeRequested != null) {
                    // read viewModel.mergeRequested.getValue()
                    viewModelMergeRequestedJavaLangObjectNull = viewModelMergeRequested.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mergeRequested.getValue())
                viewModelMergeRequestedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMergeRequestedJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.initialLoad
                if (viewModel != null) {
                    viewModelInitialLoad = viewModel.initialLoad;
                }
                updateLiveDataRegistration(1, viewModelInitialLoad);


                if (viewModelInitialLoad != null) {
                    // read viewModel.initialLoad.getValue()
                    viewModelInitialLoadJavaLangObjectNull = viewModelInitialLoad.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initialLoad.getValue())
                viewModelMergeRequestedViewModelInitialLoadJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialLoadJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Only a mergeRequested-related bit reaches here; a pure initialLoad change (0x2)
            // leaves these two views as they were.
            PreviewDirections.setVisible(this.constraintRoot, viewModelMergeRequestedJavaLangBooleanFalse);
            PreviewDirections.setVisible(this.tvEmpty, viewModelMergeRequestedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind, since they are fixed objects that
            // never change between passes.
            this.btnBack.setOnClickListener(mCallback2);
            this.emptyLayout.setOnClickListener(mCallback4);
            this.tvEmpty.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Driven only by initialLoad; a mergeRequested change (0x1) does not touch this view.
            PreviewDirections.setVisible(this.mboundview5, viewModelMergeRequestedViewModelInitialLoadJavaLangObjectNull);
        }
    }

}
